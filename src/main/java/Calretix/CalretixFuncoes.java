/*
 * Static helpers that convert raw product-catalog values: a 13-digit code gets a dotted mask,
 * three mappers turn known labels into upper-case codes, and two pickers return one of nine price
 * arguments according to the current company's state. Nothing is stored here. The pickers read the
 * UF through CyroDor_2 on every call, so that company setting must exist before they run. Both
 * pickers share one identical state-to-column table.
 */
package Calretix;

import CyroDor.CyroDor_2;

import javax.swing.text.MaskFormatter;

public class CalretixFuncoes {

    /**
     * Only a string of exactly 13 characters is masked, each character filling one # in order, so
     * 1234567890123 becomes 1.2345.6789.012-3. Null or any other length gets the blank template. A
     * non-digit among the 13 characters makes valueToString throw ParseException, which is why the
     * method declares throws Exception.
     */
    public static String formataRms(String rms) throws Exception {
        String codigo = "";
        if (rms != null) {
            if (rms.length() == 13) {
                MaskFormatter mascara = null;
                mascara = new MaskFormatter("#.####.####.###-#");
                mascara.setValueContainsLiteralCharacters(false);
                codigo = mascara.valueToString(rms);
            } else {
                codigo = " .    .    .   - ";
            }
        } else {
            codigo = " .    .    .   - ";
        }
        return codigo;
    }

    /**
     * Matching is exact and case-sensitive, and any other value comes back unchanged, so positiva
     * stays lower case. A null argument throws NullPointerException because equals is called on
     * it.
     */
    public static String tipoLista(String tipoLista) {
        String tipo = tipoLista;
        if (tipoLista.equals("Positiva")) {
            tipo = "POSITIVA";
        } else if (tipoLista.equals("Negativa")) {
            tipo = "NEGATIVA";
        } else if (tipoLista.equals("Neutra")) {
            tipo = "NEUTRA";
        }
        return tipo;
    }

    /**
     * Both Liberado and LIBERADO FABRICANTE E VAREJO collapse into LIBERADO.
     */
    public static String tipoPreco(String tipoPreco) {
        String tipo = tipoPreco;
        if (tipoPreco.equals("Monitorado")) {
            tipo = "MONITORADO";
        } else if (tipoPreco.equals("Liberado") || tipoPreco.equals("LIBERADO FABRICANTE E VAREJO")) {
            tipo = "LIBERADO";
        }
        return tipo;
    }

    /**
     * Also drops the accents, so Genérico becomes GENERICO, while an unaccented Generico comes
     * back unchanged.
     */
    public static String tipoProduto(String tipoProduto) {
        String tipo = tipoProduto;
        if (tipoProduto.equals("Genérico")) {
            tipo = "GENERICO";
        } else if (tipoProduto.equals("Referência")) {
            tipo = "REFERENCIA";
        } else if (tipoProduto.equals("Similar")) {
            tipo = "SIMILAR";
        }
        return tipo;
    }

    // Picks the price column that matches the state (UF) of the company in the session
    public static double getPrecoPmc(double pmc_17, double pmc_17_5, double pmc_18, double pmc_19, double pmc_19_5, double pmc_20, double pmc_20_5, double pmc_21, double pmc_22) {
        double retorno = 0;
        String uf = CyroDor_2.getEmpresaSistema().getEstado().getUf();
        // For example, a company in SP gets the third argument, pmc_18. A UF outside every list
        // returns 0, which cannot be told apart from a real zero price.
        if (uf.equals("MS") || uf.equals("ES") || uf.equals("MT") || uf.equals("SC") || uf.equals("RS")) {
            retorno = pmc_17;
        } else if (uf.equals("")) {
            retorno = pmc_17_5;
        } else if (uf.equals("SP") || uf.equals("MG") || uf.equals("AP") || uf.equals("RN")) {
            retorno = pmc_18;
        } else if (uf.equals("PA") || uf.equals("AC") || uf.equals("AL") || uf.equals("GO") || uf.equals("SE")) {
            retorno = pmc_19;
        } else if (uf.equals("RO") || uf.equals("PR")) {
            retorno = pmc_19_5;
        } else if (uf.equals("RR") || uf.equals("TO") || uf.equals("AM") || uf.equals("PB") || uf.equals("DF") || uf.equals("CE")) {
            retorno = pmc_20;
        } else if (uf.equals("PE") || uf.equals("BA")) {
            retorno = pmc_20_5;
        } else if (uf.equals("PI")) {
            retorno = pmc_21;
        } else if (uf.equals("MA") || uf.equals("RJ")) {
            retorno = pmc_22;
        } else {
            retorno = 0;
        }
        return retorno;
    }

    // Picks the price column that matches the state (UF) of the company in the session
    public static double getPrecoPf(double pf_17, double pf_17_5, double pf_18, double pf_19, double pf_19_5, double pf_20, double pf_20_5, double pf_21, double pf_22) {
        double retorno = 0;
        // This is the same table as getPrecoPmc, so the two must change together. RO or PR, for
        // instance, returns the fifth argument, pf_19_5.
        String uf = CyroDor_2.getEmpresaSistema().getEstado().getUf();
        if (uf.equals("MS") || uf.equals("ES") || uf.equals("MT") || uf.equals("SC") || uf.equals("RS")) {
            retorno = pf_17;
        } else if (uf.equals("")) {
            retorno = pf_17_5;
        } else if (uf.equals("SP") || uf.equals("MG") || uf.equals("AP") || uf.equals("RN")) {
            retorno = pf_18;
        } else if (uf.equals("PA") || uf.equals("AC") || uf.equals("AL") || uf.equals("GO") || uf.equals("SE")) {
            retorno = pf_19;
        } else if (uf.equals("RO") || uf.equals("PR")) {
            retorno = pf_19_5;
        } else if (uf.equals("RR") || uf.equals("TO") || uf.equals("AM") || uf.equals("PB") || uf.equals("DF") || uf.equals("CE")) {
            retorno = pf_20;
        } else if (uf.equals("PE") || uf.equals("BA")) {
            retorno = pf_20_5;
        } else if (uf.equals("PI")) {
            retorno = pf_21;
        } else if (uf.equals("MA") || uf.equals("RJ")) {
            retorno = pf_22;
        } else {
            retorno = 0;
        }
        return retorno;
    }
}
