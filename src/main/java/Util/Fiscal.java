/*
 * Computes a per-unit final cost for a purchased item. Document totals are split by quantidade and
 * added to or subtracted from the unit price. The ICMS, PIS and COFINS credits are then taken off
 * when the syteBex flags allow it. A nonzero gte.getId() makes gte supply the rates and ICMS base
 * flags; otherwise the syteBex flags and the rates passed as arguments are used.
 * getPrecoCustoFinal also stores the unit purchase value in valorCompra, which getValorCompra
 * returns afterwards.
 */
package Util;

import ElsaNor.ElsaNor_2;

import SyteBex.SyteBex_2;

public class Fiscal {

    /**
     * Unit purchase value from the last getPrecoCustoFinal call, before tax credits are taken off;
     * 0.0 until the first call.
     */
    private double valorCompra;

    public double getPrecoCustoFinal(double precoCompra, double desconto, double acrescOutro, double acrescFrete, double acrescSeguro, double baseIcmsNota, double aliqIcms,
            double percRedIcms, double basePisCofinsNota, double aliqPis, double aliqCofins, double acrescIpi, double acrescIcmsST, double acrescFcpST, double acrescIi, double descIcmsDeson,
            ElsaNor_2 gte, double quantidade, String deduzIcmsDesonerado, SyteBex_2 syteBex)
            throws Exception {
        // Document totals become per-unit values so they can be combined with the unit price; e.g.
        // desconto 10 over quantidade 4 gives 2.5. quantidade must not be zero, since double
        // division would then give Infinity or NaN.
        desconto = desconto / quantidade;
        acrescOutro = acrescOutro / quantidade;
        acrescFrete = acrescFrete / quantidade;
        acrescSeguro = acrescSeguro / quantidade;

        acrescIpi = acrescIpi / quantidade;
        acrescIcmsST = acrescIcmsST / quantidade;
        acrescFcpST = acrescFcpST / quantidade;
        acrescIi = acrescIi / quantidade;
        // The exempted ICMS amount is deducted only when the flag is exactly "1"; any other value
        // zeroes it, and a null flag throws NullPointerException.
        if (deduzIcmsDesonerado.equals("1")) {
            descIcmsDeson = Funcoes.formatoReal2(descIcmsDeson / quantidade);
        } else {
            descIcmsDeson = 0d;
        }

        //calculo valor compra
        double compra = precoCompra; //preco unitario

        //soma/subtração
        valorCompra = Funcoes.formatoReal2(compra - desconto - descIcmsDeson + acrescOutro + acrescFrete + acrescSeguro + acrescIpi + acrescIcmsST + acrescFcpST + acrescIi); //preco unitario

        // The note's ICMS and PIS/COFINS bases are made per-unit too, so they match the per-unit
        // additions that calcularBaseIcms adds to them.
        baseIcmsNota = baseIcmsNota / quantidade;
        double basePisCofins = basePisCofinsNota / quantidade;

        //calculos impostos
        double icms = 0d;
        // An ICMS credit is taken only when both credit generation and deduction from cost are
        // exactly "S"; otherwise icms stays 0.
        if (syteBex.getGeraCreditoIcms().equals("S")) {
            if (syteBex.getAbateCreditoIcmsPisCofinsCusto().equals("S")) { // caso tenha permissão para Abater do custo
                // A gte with a nonzero id supplies the base flags and its own credit rate, and
                // aliqIcms is not used in that case.
                if (gte.getId() != 0) {

                    // Base conforme os parametros do grupo de tributacao de entrada
                    //======================================================
                    double baseIcms = calcularBaseIcms(
                            baseIcmsNota, acrescFrete, acrescOutro, acrescSeguro, acrescIpi,
                            gte.getParametro_considera_frete_base_cac_icms().equals("S"),
                            gte.getParametro_considera_ipi_base_cac_icms().equals("S"),
                            gte.getParametro_considera_outras_base_cac_icms().equals("S"),
                            gte.getParametro_considera_seguro_base_cac_icms().equals("S")
                    );
                    //=========================================================

                    icms = Funcoes.descontoANBT(baseIcms, gte.getIcms_aliquota_credito());
                } else {

                    // Base conforme os parametros da natureza de operacao
                    //=======================================================

                    double baseIcms = calcularBaseIcms(
                            baseIcmsNota, acrescFrete, acrescOutro, acrescSeguro, acrescIpi,
                            syteBex.getConsideraFreteBaseIcms().equals("S"),
                            syteBex.getConsideraIpiBaseIcms().equals("S"),
                            syteBex.getConsideraOutrasDespesasBaseIcms().equals("S"),
                            syteBex.getConsideraSeguroBaseIcms().equals("S")
                    );
                    //=========================================================

                    icms = Funcoes.descontoANBT(baseIcms, aliqIcms);
                }
            }
        }

        double pis = 0d;
        double cofins = 0d;

        // PIS and COFINS share one base and follow the same two flags and the same gte-or-argument
        // choice of rates as ICMS.
        if (syteBex.getGeraCreditoPisCofins().equals("S")) {
            if (syteBex.getAbateCreditoIcmsPisCofinsCusto().equals("S")) { // caso tenha permissão para Abater do custo
                if (gte.getId() != 0) {
                    pis = Funcoes.descontoANBT(basePisCofins, gte.getPis_aliquota_entrada());
                    cofins = Funcoes.descontoANBT(basePisCofins, gte.getCofins_aliquota_entrada());
                } else {
                    pis = Funcoes.descontoANBT(basePisCofins, aliqPis);
                    cofins = Funcoes.descontoANBT(basePisCofins, aliqCofins);
                }
            }
        }

        // Credits are subtracted from the unit value without another formatoReal2 pass; e.g.
        // 102.50 with credits 12.00, 1.65 and 7.60 returns 81.25.
        return valorCompra - icms - pis - cofins;
    }

    // Soma a base de ICMS da nota com os itens que compoem a base
    private double calcularBaseIcms(
            double baseIcmsNota,
            double acrescFrete,
            double acrescOutro,
            double acrescSeguro,
            double acrescIpi,
            boolean consideraFrete,
            boolean consideraIpi,
            boolean consideraOutros,
            boolean consideraSeguro
    ) {
        // Starts from the per-unit note base and adds only the flagged items; e.g. base 100 with
        // frete 5 flagged and IPI 3 not flagged gives 105 before formatoReal2.
        double base = baseIcmsNota;

        if (consideraFrete) {
            base += acrescFrete;
        }
        if (consideraIpi) {
            base += acrescIpi;
        }
        if (consideraOutros) {
            base += acrescOutro;
        }
        if (consideraSeguro) {
            base += acrescSeguro;
        }
        return Funcoes.formatoReal2(base);
    }

    /**
     * Reflects only the most recent getPrecoCustoFinal call, so read it after that call.
     */
    public double getValorCompra() {
        return valorCompra;
    }

}
