/*
 * Translates coded field values of Brazilian electronic invoices into their readable labels and
 * back, and adds a few helpers around them. Almost every method is a stateless two-way lookup: a
 * label returns its code, a code returns its label, and anything else gets a fallback. The
 * fallback is an empty string in most lookups, a single space in the payment, card-network and
 * fuel-import lookups, null in ICMSInterestadual and 0 in the two index helpers. Beside the
 * lookups sit accent stripping (limpaString), choosing the interstate ICMS rate from the states'
 * regions (calcularAliqInter), rewriting the ICMS desoneração note inside a product's
 * extra-information text, and loading a SyteBex_2 through SyteBexDao. No state is shared, so the
 * methods can be called in any order. String inputs are dereferenced without null checks
 * everywhere except limpaString, calcularAliqInter and the desoneração helper.
 */
package Nfe;

import SyteBex.SyteBexDao;
import SyteBex.SyteBex_2;

import Util.Funcoes;

import java.text.Normalizer;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Holds only static methods and declares no fields, so no call depends on an earlier one. The
 * lookups work in both directions because no label text equals a bare code, so label branches and
 * code branches never compete for the same input.
 */
public class NfeFuncoes {

    /**
     * Compares the double with ==, so only exact values hit a branch: 40.0 gives "40% em 2016",
     * while 39.9999 or 7.5 fall through to null. The accepted values are the ones produced by
     * pIcmsInterPart (40, 60, 80, 100) and pIcmsInter (4, 7, 12).
     */
    public static String ICMSInterestadual(double Valor) {
        if (Valor == 40) {
            return "40% em 2016";
        } else if (Valor == 60) {
            return "60% em 2017";
        } else if (Valor == 80) {
            return "80% em 2018";
        } else if (Valor == 100) {
            return "100% a partir de 2019";
        } else if (Valor == 4) {
            // The values 4, 7 and 12 are what pIcmsInter returns for indexes 1, 2 and 3, so
            // ICMSInterestadual(pIcmsInter(2)) yields the 7% label.
            return "4%   Alíquota interestadual para produtos importados";
        } else if (Valor == 7) {
            return "7%   Estados de origem do Sul e Sudeste (exceto ES), destinado para os Estados do Norte, Nordeste, Centro-Oeste e Espírito Santo";
        } else if (Valor == 12) {
            return "12% Para os demais casos";
        } else {
            // Also reached for 0, which both index helpers return for index 0 and for any index
            // out of range. Callers therefore get null here rather than the empty string the other
            // lookups use.
            return null;
        }
    }

    /**
     * Maps a position index to an interstate rate: 1 gives 4, 2 gives 7, 3 gives 12. Index 0,
     * negative indexes and anything above 3 all give 0, so a result of 0 cannot tell "no rate
     * chosen" apart from a bad index.
     */
    public static double pIcmsInter(int i) {
        if (i == 0) {
            return 0;
        } else if (i == 1) {
            return 4;
        } else if (i == 2) {
            return 7;
        } else if (i == 3) {
            return 12;
        } else {
            return 0;
        }
    }

    /**
     * Same scheme for the sharing percentage: 1 to 4 map to 40, 60, 80 and 100. Index 0 and every
     * out-of-range index give 0, which ICMSInterestadual turns into null.
     */
    public static double pIcmsInterPart(int i) {
        if (i == 0) {
            return 0;
        } else if (i == 1) {
            return 40;
        } else if (i == 2) {
            return 60;
        } else if (i == 3) {
            return 80;
        } else if (i == 4) {
            return 100;
        } else {
            return 0;
        }
    }

    /**
     * Two-way freight-mode lookup. The full description becomes its code, for example "Sem
     * Ocorrência de Transporte" gives "9", and "9" gives that description back. Only codes 0 to 4
     * and 9 exist, so "5" to "8" return "". A null argument throws NullPointerException.
     */
    public static String getModalidadeFrete(String modFrete) {

        // equalsIgnoreCase folds letter case but not accents. "contratação do frete por conta do
        // remetente (cif)" matches, but a text already run through limpaString ("Contratacao")
        // does not, and it ends in "".
        if (modFrete.equalsIgnoreCase("Contratação do Frete por conta do Remetente (CIF)")) {
            return "0";
        } else if (modFrete.equalsIgnoreCase("Contratação do Frete por conta do Destinatário (FOB)")) {
            return "1";
        } else if (modFrete.equalsIgnoreCase("Contratação do Frete por conta de Terceiros")) {
            return "2";
        } else if (modFrete.equalsIgnoreCase("Transporte Próprio por conta do Remetente")) {
            return "3";
        } else if (modFrete.equalsIgnoreCase("Transporte Próprio por conta do Destinatário")) {
            return "4";
        } else if (modFrete.equalsIgnoreCase("Sem Ocorrência de Transporte")) {
            return "9";
        } else if (modFrete.equalsIgnoreCase("0")) {
            return "Contratação do Frete por conta do Remetente (CIF)";
        } else if (modFrete.equalsIgnoreCase("1")) {
            return "Contratação do Frete por conta do Destinatário (FOB)";
        } else if (modFrete.equalsIgnoreCase("2")) {
            return "Contratação do Frete por conta de Terceiros";
        } else if (modFrete.equalsIgnoreCase("3")) {
            return "Transporte Próprio por conta do Remetente";
        } else if (modFrete.equalsIgnoreCase("4")) {
            return "Transporte Próprio por conta do Destinatário";
        } else if (modFrete.equalsIgnoreCase("9")) {
            return "Sem Ocorrência de Transporte";
        } else {
            return "";
        }

    }

    /**
     * Case-sensitive and spelling-exact. "5-Nota de crédito" needs the accent, while "4-Devolucao"
     * must be written without one. "4-devolucao", or "4" with a trailing space, returns "".
     */
    public static String getFinalidade(String finalidade) {
        if (finalidade.equals("1-Normal")) {
            return "1";
        } else if (finalidade.equals("2-Complementar")) {
            return "2";
        } else if (finalidade.equals("3-Ajuste")) {
            return "3";
        } else if (finalidade.equals("4-Devolucao")) {
            return "4";
        } else if (finalidade.equals("5-Nota de crédito")) {
            return "5";
        } else if (finalidade.equals("6-Nota de débito")) {
            return "6";
        } else if (finalidade.equals("1")) {
            return "1-Normal";
        } else if (finalidade.equals("2")) {
            return "2-Complementar";
        } else if (finalidade.equals("3")) {
            return "3-Ajuste";
        } else if (finalidade.equals("4")) {
            return "4-Devolucao";
        } else if (finalidade.equals("5")) {
            return "5-Nota de crédito";
        } else if (finalidade.equals("6")) {
            return "6-Nota de débito";
        } else {
            return "";
        }
    }

    /**
     * The parameter holds a destination indicator despite its name. It maps "1"/"2"/"3" to the
     * "N-Operacao ..." labels and back, and every other input returns "".
     */
    public static String getDestinoOperacao(String finalidade) {
        if (finalidade.equals("1-Operacao interna")) {
            return "1";
        } else if (finalidade.equals("2-Operacao interestadual")) {
            return "2";
        } else if (finalidade.equals("3-Operacao com exterior")) {
            return "3";
        } else if (finalidade.equals("1")) {
            return "1-Operacao interna";
        } else if (finalidade.equals("2")) {
            return "2-Operacao interestadual";
        } else if (finalidade.equals("3")) {
            return "3-Operacao com exterior";
        } else {
            return "";
        }
    }

    /**
     * Only the exact forms "1-Sim", "0-Nao", "1" and "0" are recognised. "Sim", "1-sim" or "true"
     * all return "".
     */
    public static String getConsumidorFinal(String finalidade) {
        if (finalidade.equals("1-Sim")) {
            return "1";
        } else if (finalidade.equals("0-Nao")) {
            return "0";
        } else if (finalidade.equals("1")) {
            return "1-Sim";
        } else if (finalidade.equals("0")) {
            return "0-Nao";
        } else {
            return "";
        }
    }

    /**
     * Maps "1-Saida" and "0-Entrada" to "1" and "0" and back. Unrecognised text, including a
     * lowercase variant, returns "".
     */
    public static String getTipoDocumento(String finalidade) {
        if (finalidade.equals("1-Saida")) {
            return "1";
        } else if (finalidade.equals("0-Entrada")) {
            return "0";
        } else if (finalidade.equals("1")) {
            return "1-Saida";
        } else if (finalidade.equals("0")) {
            return "0-Entrada";
        } else {
            return "";
        }
    }

    /**
     * Accepts only emission types 1, 6 and 7 in the "N-Text" label style. Type "4" returns ""
     * here, whereas getTipoEmissaoNfeConfig knows it. The two methods use different label formats,
     * so a label from one is not understood by the other.
     */
    public static String getTipoEmissao(String tpemis) {

        if (tpemis.equals("1-Emissao normal")) {
            return "1";
        } else if ((tpemis.equals("6-Contingencia SVC-AN"))) {
            return "6";
        } else if ((tpemis.equals("7-Contingencia SVC-RS"))) {
            return "7";
        } else if (tpemis.equals("1")) {
            return "1-Emissao normal";
        } else if (tpemis.equals("6")) {
            return "6-Contingencia SVC-AN";
        } else if (tpemis.equals("7")) {
            return "7-Contingencia SVC-RS";
        } else {
            return "";
        }
    }

    /**
     * Uppercase labels without a numeric prefix, such as "CONTINGENCIA SVC-RS", matched exactly.
     * Besides 1, 6 and 7 this variant also covers "4" (EPEC). "Emissao Normal" in mixed case
     * returns "".
     */
    public static String getTipoEmissaoNfeConfig(String tpemis) {

        if (tpemis.equals("EMISSAO NORMAL")) {
            return "1";
        } else if ((tpemis.equals("CONTINGENCIA EPEC"))) {
            return "4";
        } else if ((tpemis.equals("CONTINGENCIA SVC-AN"))) {
            return "6";
        } else if ((tpemis.equals("CONTINGENCIA SVC-RS"))) {
            return "7";
        } else if (tpemis.equals("1")) {
            return "EMISSAO NORMAL";
        } else if (tpemis.equals("4")) {
            return "CONTINGENCIA EPEC";
        } else if (tpemis.equals("6")) {
            return "CONTINGENCIA SVC-AN";
        } else if (tpemis.equals("7")) {
            return "CONTINGENCIA SVC-RS";
        } else {
            return "";
        }
    }

    /**
     * Both labels contain "ç" and "ã" and must match character for character. Only codes "0" and
     * "1" are defined.
     */
    public static String getIndicadorDeIntermediador(String tpemis) {
        if (tpemis.equals("0-Operação sem intermediador (em site ou plataforma propria)")) {
            return "0";
        } else if ((tpemis.equals("1-Operação em site ou plataforma de terceiros (intermediadores/marketplace)"))) {
            return "1";
        } else if (tpemis.equals("0")) {
            return "0-Operação sem intermediador (em site ou plataforma propria)";
        } else if (tpemis.equals("1")) {
            return "1-Operação em site ou plataforma de terceiros (intermediadores/marketplace)";
        } else {
            return "";
        }
    }

    /**
     * Codes are two digits with a leading zero. "01" gives the cooperative-transfer label, but "1"
     * returns "". The eight codes "01" to "08" are covered in both directions.
     */
    public static String getTipoNfDebito(String tipoNfDebito) {

        if (tipoNfDebito.equals("01-Transferência de créditos para Cooperativas")) {
            return "01";
        } else if ((tipoNfDebito.equals("02-Anulação de Crédito por Saídas Imunes/Isentas"))) {
            return "02";
        } else if ((tipoNfDebito.equals("03-Débitos de notas fiscais não processadas na apuração"))) {
            return "03";
        } else if ((tipoNfDebito.equals("04-Multa e juros"))) {
            return "04";
        } else if ((tipoNfDebito.equals("05-Transferência de crédito na sucessão"))) {
            return "05";
        } else if ((tipoNfDebito.equals("06-Pagamento antecipado"))) {
            return "06";
        } else if ((tipoNfDebito.equals("07-Perda em estoque"))) {
            return "07";
        } else if ((tipoNfDebito.equals("08-Desenquadramento do SN"))) {
            return "08";
        } else if (tipoNfDebito.equals("01")) {
            return "01-Transferência de créditos para Cooperativas";
        } else if (tipoNfDebito.equals("02")) {
            return "02-Anulação de Crédito por Saídas Imunes/Isentas";
        } else if (tipoNfDebito.equals("03")) {
            return "03-Débitos de notas fiscais não processadas na apuração";
        } else if (tipoNfDebito.equals("04")) {
            return "04-Multa e juros";
        } else if (tipoNfDebito.equals("05")) {
            return "05-Transferência de crédito na sucessão";
        } else if (tipoNfDebito.equals("06")) {
            return "06-Pagamento antecipado";
        } else if (tipoNfDebito.equals("07")) {
            return "07-Perda em estoque";
        } else if (tipoNfDebito.equals("08")) {
            return "08-Desenquadramento do SN";
        } else {
            return "";
        }
    }

    /**
     * A separate table from getTipoNfDebito even where the numbers overlap. "04" means "04-Redução
     * de valores" here but "04-Multa e juros" there, so the debit/credit choice must be known
     * before calling. Codes "01" to "05" only.
     */
    public static String getTipoNfCredito(String tipoNfCredito) {

        if (tipoNfCredito.equals("01-Multa e juros")) {
            return "01";
        } else if ((tipoNfCredito.equals("02-Apropriação de crédito presumido de IBS sobre o saldo devedor na ZFM"))) {
            return "02";
        } else if ((tipoNfCredito.equals("03-Retorno por recusa total na entrega ou por não localização do destinatário na tentativa de entrega"))) {
            return "03";
        } else if ((tipoNfCredito.equals("04-Redução de valores"))) {
            return "04";
        } else if ((tipoNfCredito.equals("05-Transferência de crédito na sucessão"))) {
            return "05";
        } else if (tipoNfCredito.equals("01")) {
            return "01-Multa e juros";
        } else if (tipoNfCredito.equals("02")) {
            return "02-Apropriação de crédito presumido de IBS sobre o saldo devedor na ZFM";
        } else if (tipoNfCredito.equals("03")) {
            return "03-Retorno por recusa total na entrega ou por não localização do destinatário na tentativa de entrega";
        } else if (tipoNfCredito.equals("04")) {
            return "04-Redução de valores";
        } else if (tipoNfCredito.equals("05")) {
            return "05-Transferência de crédito na sucessão";
        } else {
            return "";
        }
    }

    /**
     * Maps the four government-entity labels, which keep their accents ("1-União", "4-Município"),
     * to "1"..."4" and back. Anything else returns "".
     */
    public static String getTpEnteGov(String tpEnteGov) {

        if (tpEnteGov.equals("1-União")) {
            return "1";
        } else if ((tpEnteGov.equals("2-Estado"))) {
            return "2";
        } else if ((tpEnteGov.equals("3-Distrito Federal"))) {
            return "3";
        } else if ((tpEnteGov.equals("4-Município"))) {
            return "4";
        } else if (tpEnteGov.equals("1")) {
            return "1-União";
        } else if (tpEnteGov.equals("2")) {
            return "2-Estado";
        } else if (tpEnteGov.equals("3")) {
            return "3-Distrito Federal";
        } else if (tpEnteGov.equals("4")) {
            return "4-Município";
        } else {
            return "";
        }
    }

    /**
     * Only two operation types exist, and label 2 must include the literal "(Art. 10 Par. 2)"
     * suffix to match.
     */
    public static String getTpOperGov(String tpOperGov) {

        if (tpOperGov.equals("1-Fornecimento")) {
            return "1";
        } else if ((tpOperGov.equals("2-Recebimento do pagamento (Art. 10 Par. 2)"))) {
            return "2";
        } else if (tpOperGov.equals("1")) {
            return "1-Fornecimento";
        } else if (tpOperGov.equals("2")) {
            return "2-Recebimento do pagamento (Art. 10 Par. 2)";
        } else {
            return "";
        }
    }

    /**
     * Presence indicator codes 0 to 5 and 9 are translated both ways. "6", "7" and "8" have no
     * entry and return "".
     */
    public static String getIndicadorDePresenca(String indPres) {
        if (indPres.equals("0-Nao se aplica")) {
            return "0";
        } else if ((indPres.equals("1-Operacao presencial"))) {
            return "1";
        } else if ((indPres.equals("2-Operacao nao presencial, pela internet"))) {
            return "2";
        } else if ((indPres.equals("3-Operacao nao presencial, teleatendimento"))) {
            return "3";
        } else if ((indPres.equals("4-NFC-e em operacao com entrega a domicilio"))) {
            return "4";
        } else if ((indPres.equals("5-Operacao presencial, fora do estabelecimento"))) {
            return "5";
        } else if ((indPres.equals("9-Operacao nao presencial, outros"))) {
            return "9";
        } else if (indPres.equals("0")) {
            return "0-Nao se aplica";
        } else if (indPres.equals("1")) {
            return "1-Operacao presencial";
        } else if (indPres.equals("2")) {
            return "2-Operacao nao presencial, pela internet";
        } else if (indPres.equals("3")) {
            return "3-Operacao nao presencial, teleatendimento";
        } else if (indPres.equals("4")) {
            return "4-NFC-e em operacao com entrega a domicilio";
        } else if (indPres.equals("5")) {
            return "5-Operacao presencial, fora do estabelecimento";
        } else if (indPres.equals("9")) {
            return "9-Operacao nao presencial, outros";
        } else {
            return "";
        }
    }

    /**
     * The trim is used only for the emptiness test. A non-blank value is returned as given, so "
     * 789 " stays " 789 ", while "" or "   " become "SEM GTIN". A null argument throws
     * NullPointerException.
     */
    public static String getSemGtin(String codigoBarras) {
        if (codigoBarras.trim().length() == 0) {
            return "SEM GTIN";
        } else {
            return codigoBarras;
        }
    }

    /**
     * Environment names must be uppercase and unaccented: "PRODUCAO" gives "1", "HOMOLOGACAO"
     * gives "2". "Producao" returns "".
     */
    public static String getAmbiente(String tpAmb) {
        if (tpAmb.equals("PRODUCAO")) {
            return "1";
        } else if ((tpAmb.equals("HOMOLOGACAO"))) {
            return "2";
        } else if (tpAmb.equals("1")) {
            return "PRODUCAO";
        } else if (tpAmb.equals("2")) {
            return "HOMOLOGACAO";
        } else {
            return "";
        }
    }

    /**
     * Case-insensitive payment-type lookup with two-digit codes. "dinheiro" gives "01", and "01"
     * gives "Dinheiro". "1" without the leading zero returns "", and so do the unused ranges
     * 06–09, 23–89 and 91–98.
     */
    public static String getTipoPagamento(String nomeCod) {

        if (nomeCod.equalsIgnoreCase("Dinheiro")) {
            return "01";
        } else if (nomeCod.equalsIgnoreCase("Cheque")) {
            return "02";
        } else if (nomeCod.equalsIgnoreCase("Cartao de Credito")) {
            return "03";
        } else if (nomeCod.equalsIgnoreCase("Cartao de Debito")) {
            return "04";
        } else if (nomeCod.equalsIgnoreCase("Cartao da Loja")) {
            return "05";
        } else if (nomeCod.equalsIgnoreCase("Vale Alimentacao")) {
            return "10";
        } else if (nomeCod.equalsIgnoreCase("Vale Refeicao")) {
            return "11";
        } else if (nomeCod.equalsIgnoreCase("Vale Presente")) {
            return "12";
        } else if (nomeCod.equalsIgnoreCase("Vale Combustivel")) {
            return "13";
        } else if (nomeCod.equalsIgnoreCase("Duplicata Mercantil")) {
            return "14";
        } else if (nomeCod.equalsIgnoreCase("Boleto Bancario")) {
            return "15";
        } else if (nomeCod.equalsIgnoreCase("Deposito Bancario")) {
            return "16";
        } else if (nomeCod.equalsIgnoreCase("PIX - Dinamico")) {
            return "17";
        } else if (nomeCod.equalsIgnoreCase("Transferencia bancaria, Carteira Digital")) {
            return "18";
        } else if (nomeCod.equalsIgnoreCase("Programa de fidelidade, Cashback, Credito Virtual")) {
            return "19";
        } else if (nomeCod.equalsIgnoreCase("PIX - Estatico")) {
            return "20";
        } else if (nomeCod.equalsIgnoreCase("Credito em loja")) {
            return "21";
        } else if (nomeCod.equalsIgnoreCase("Pagamento eletronico nao informado")) {
            return "22";
        } else if (nomeCod.equalsIgnoreCase("Sem Pagamento")) {
            return "90";
        } else if (nomeCod.equalsIgnoreCase("Outros")) {
            return "99";
        } else if (nomeCod.equalsIgnoreCase("01")) {
            return "Dinheiro";
        } else if (nomeCod.equalsIgnoreCase("02")) {
            return "Cheque";
        } else if (nomeCod.equalsIgnoreCase("03")) {
            return "Cartao de Credito";
        } else if (nomeCod.equalsIgnoreCase("04")) {
            return "Cartao de Debito";
        } else if (nomeCod.equalsIgnoreCase("05")) {
            return "Cartao da Loja";
        } else if (nomeCod.equalsIgnoreCase("10")) {
            return "Vale Alimentacao";
        } else if (nomeCod.equalsIgnoreCase("11")) {
            return "Vale Refeicao";
        } else if (nomeCod.equalsIgnoreCase("12")) {
            return "Vale Presente";
        } else if (nomeCod.equalsIgnoreCase("13")) {
            return "Vale Combustivel";
        } else if ((nomeCod.equalsIgnoreCase("14"))) {
            return "Duplicata Mercantil";
        } else if ((nomeCod.equalsIgnoreCase("15"))) {
            return "Boleto Bancario";
        } else if ((nomeCod.equalsIgnoreCase("16"))) {
            return "Deposito Bancario";
        } else if ((nomeCod.equalsIgnoreCase("17"))) {
            return "PIX - Dinamico";
        } else if ((nomeCod.equalsIgnoreCase("18"))) {
            return "Transferencia bancaria, Carteira Digital";
        } else if ((nomeCod.equalsIgnoreCase("19"))) {
            return "Programa de fidelidade, Cashback, Credito Virtual";
        } else if ((nomeCod.equalsIgnoreCase("20"))) {
            return "PIX - Estatico";
        } else if ((nomeCod.equalsIgnoreCase("21"))) {
            return "Credito em loja";
        } else if ((nomeCod.equalsIgnoreCase("22"))) {
            return "Pagamento eletronico nao informado";
        } else if (nomeCod.equalsIgnoreCase("90")) {
            return "Sem Pagamento";
        } else if (nomeCod.equalsIgnoreCase("99")) {
            return "Outros";
        } else {
            return "";
        }

    }

    /**
     * Maps "Pagamento a Vista" to "0" and "Pagamento a Prazo" to "1" and back, case-sensitively.
     */
    public static String getIndicadorPagamento(String indPag) {
        if (indPag.equals("Pagamento a Vista")) {
            return "0";
        } else if (indPag.equals("Pagamento a Prazo")) {
            return "1";
        } else if (indPag.equals("0")) {
            return "Pagamento a Vista";
        } else if ((indPag.equals("1"))) {
            return "Pagamento a Prazo";
        } else {
            // The fallback here is a single space, not "". A caller testing isEmpty() sees false,
            // and only trim().isEmpty() detects the miss. The same holds for the next three
            // lookups.
            return " ";
        }
    }

    /**
     * Both labels are long literal sentences, punctuation and "Ex.:" included, and must match
     * exactly. Codes "1" and "2" return them.
     */
    public static String getIntegracaoPagamento(String tpIntegra) {
        if (tpIntegra.equals("Pagamento integrado com o sistema de automacao da empresa (Ex.: equipamento TEF, Comercio Eletronico, POS Integrado)")) {
            return "1";
        } else if ((tpIntegra.equals("Pagamento nao integrado com o sistema de automacao da empresa (Ex.: equipamento POS Simples)"))) {
            return "2";
        } else if (tpIntegra.equals("1")) {
            return "Pagamento integrado com o sistema de automacao da empresa (Ex.: equipamento TEF, Comercio Eletronico, POS Integrado)";
        } else if (tpIntegra.equals("2")) {
            return "Pagamento nao integrado com o sistema de automacao da empresa (Ex.: equipamento POS Simples)";
        } else {
            return " ";
        }
    }

    /**
     * Card-network names map to two-digit codes "01" to "27" plus "99", case-sensitively. The
     * names must use the capitalisation written in these branches, so an all-uppercase name
     * returns " ".
     */
    public static String getCodigoBandeiraOperadora(String tpIntegra) {
        if (tpIntegra.equals("Visa")) {
            return "01";
        } else if ((tpIntegra.equals("Mastercard"))) {
            return "02";
        } else if ((tpIntegra.equals("American Express"))) {
            return "03";
        } else if ((tpIntegra.equals("Sorocred"))) {
            return "04";
        } else if ((tpIntegra.equals("Diners Club"))) {
            return "05";
        } else if ((tpIntegra.equals("Elo"))) {
            return "06";
        } else if ((tpIntegra.equals("Hipercard"))) {
            return "07";
        } else if ((tpIntegra.equals("Aura"))) {
            return "08";
        } else if ((tpIntegra.equals("Cabal"))) {
            return "09";
        } else if ((tpIntegra.equals("Alelo"))) {
            return "10";
        } else if ((tpIntegra.equals("Banes Card"))) {
            return "11";
        } else if ((tpIntegra.equals("CalCard"))) {
            return "12";
        } else if ((tpIntegra.equals("Credz"))) {
            return "13";
        } else if ((tpIntegra.equals("Discover"))) {
            return "14";
        } else if ((tpIntegra.equals("GoodCard"))) {
            return "15";
        } else if ((tpIntegra.equals("GreenCard"))) {
            return "16";
        } else if ((tpIntegra.equals("Hiper"))) {
            return "17";
        } else if ((tpIntegra.equals("JcB"))) {
            return "18";
        } else if ((tpIntegra.equals("Mais"))) {
            return "19";
        } else if ((tpIntegra.equals("MaxVan"))) {
            return "20";
        } else if ((tpIntegra.equals("Policard"))) {
            return "21";
        } else if ((tpIntegra.equals("RedeCompras"))) {
            return "22";
        } else if ((tpIntegra.equals("Sodexo"))) {
            return "23";
        } else if ((tpIntegra.equals("ValeCard"))) {
            return "24";
        } else if ((tpIntegra.equals("Verocheque"))) {
            return "25";
        } else if ((tpIntegra.equals("VR"))) {
            return "26";
        } else if ((tpIntegra.equals("Ticket"))) {
            return "27";
        } else if ((tpIntegra.equals("Outros"))) {
            // "Outros" and "99" are the catch-all pair. Codes "28" to "98", or a code without its
            // leading zero, get the single-space fallback.
            return "99";
        } else if (tpIntegra.equals("01")) {
            return "Visa";
        } else if (tpIntegra.equals("02")) {
            return "Mastercard";
        } else if (tpIntegra.equals("03")) {
            return "American Express";
        } else if (tpIntegra.equals("04")) {
            return "Sorocred";
        } else if (tpIntegra.equals("05")) {
            return "Diners Club";
        } else if (tpIntegra.equals("06")) {
            return "Elo";
        } else if (tpIntegra.equals("07")) {
            return "Hipercard";
        } else if (tpIntegra.equals("08")) {
            return "Aura";
        } else if (tpIntegra.equals("09")) {
            return "Cabal";
        } else if (tpIntegra.equals("10")) {
            return "Alelo";
        } else if (tpIntegra.equals("11")) {
            return "Banes Card";
        } else if (tpIntegra.equals("12")) {
            return "CalCard";
        } else if (tpIntegra.equals("13")) {
            return "Credz";
        } else if (tpIntegra.equals("14")) {
            return "Discover";
        } else if (tpIntegra.equals("15")) {
            return "GoodCard";
        } else if (tpIntegra.equals("16")) {
            return "GreenCard";
        } else if (tpIntegra.equals("17")) {
            return "Hiper";
        } else if (tpIntegra.equals("18")) {
            return "JcB";
        } else if (tpIntegra.equals("19")) {
            return "Mais";
        } else if (tpIntegra.equals("20")) {
            return "MaxVan";
        } else if (tpIntegra.equals("21")) {
            return "Policard";
        } else if (tpIntegra.equals("22")) {
            return "RedeCompras";
        } else if (tpIntegra.equals("23")) {
            return "Sodexo";
        } else if (tpIntegra.equals("24")) {
            return "ValeCard";
        } else if (tpIntegra.equals("25")) {
            return "Verocheque";
        } else if (tpIntegra.equals("26")) {
            return "VR";
        } else if (tpIntegra.equals("27")) {
            return "Ticket";
        } else if (tpIntegra.equals("99")) {
            return "Outros";
        } else {
            return " ";
        }
    }

    /**
     * "Nacional" and "Importado" map to "0" and "1" and back. Unknown input returns a single
     * space, like the payment lookups.
     */
    public static String getCombustivelIndicadorImportacao(String indImport) {
        if (indImport.equals("Nacional")) {
            return "0";
        } else if (indImport.equals("Importado")) {
            return "1";
        } else if (indImport.equals("0")) {
            return "Nacional";
        } else if ((indImport.equals("1"))) {
            return "Importado";
        } else {
            return " ";
        }
    }

    /**
     * Translates a numeric state code to its two-letter abbreviation: "35" gives "SP" and "43"
     * gives "RS". The branches further down translate the other way, from abbreviation to code.
     * Both directions are case-sensitive, so "sp" returns "".
     */
    public static String getCodUf(String codUf) {
        if (codUf.equals("12")) {
            return "AC";
        } else if (codUf.equals("27")) {
            return "AL";
        } else if (codUf.equals("13")) {
            return "AM";
        } else if (codUf.equals("16")) {
            return "AP";
        } else if (codUf.equals("29")) {
            return "BA";
        } else if (codUf.equals("23")) {
            return "CE";
        } else if (codUf.equals("53")) {
            return "DF";
        } else if (codUf.equals("32")) {
            return "ES";
        } else if (codUf.equals("52")) {
            return "GO";
        } else if (codUf.equals("21")) {
            return "MA";
        } else if (codUf.equals("31")) {
            return "MG";
        } else if (codUf.equals("50")) {
            return "MS";
        } else if (codUf.equals("51")) {
            return "MT";
        } else if (codUf.equals("15")) {
            return "PA";
        } else if (codUf.equals("25")) {
            return "PB";
        } else if (codUf.equals("26")) {
            return "PE";
        } else if (codUf.equals("22")) {
            return "PI";
        } else if (codUf.equals("41")) {
            return "PR";
        } else if (codUf.equals("33")) {
            return "RJ";
        } else if (codUf.equals("24")) {
            return "RN";
        } else if (codUf.equals("11")) {
            return "RO";
        } else if (codUf.equals("14")) {
            return "RR";
        } else if (codUf.equals("43")) {
            return "RS";
        } else if (codUf.equals("42")) {
            return "SC";
        } else if (codUf.equals("28")) {
            return "SE";
        } else if (codUf.equals("35")) {
            return "SP";
        } else if (codUf.equals("17")) {
            return "TO";
        } else if (codUf.equals("AC")) {
            return "12";
        } else if (codUf.equals("AL")) {
            return "27";
        } else if (codUf.equals("AM")) {
            return "13";
        } else if (codUf.equals("AP")) {
            return "16";
        } else if (codUf.equals("BA")) {
            return "29";
        } else if (codUf.equals("CE")) {
            return "23";
        } else if (codUf.equals("DF")) {
            return "53";
        } else if (codUf.equals("ES")) {
            return "32";
        } else if (codUf.equals("GO")) {
            return "52";
        } else if (codUf.equals("MA")) {
            return "21";
        } else if (codUf.equals("MG")) {
            return "31";
        } else if (codUf.equals("MS")) {
            return "50";
        } else if (codUf.equals("MT")) {
            return "51";
        } else if (codUf.equals("PA")) {
            return "15";
        } else if (codUf.equals("PB")) {
            return "25";
        } else if (codUf.equals("PE")) {
            return "26";
        } else if (codUf.equals("PI")) {
            return "22";
        } else if (codUf.equals("PR")) {
            return "41";
        } else if (codUf.equals("RJ")) {
            return "33";
        } else if (codUf.equals("RN")) {
            return "24";
        } else if (codUf.equals("RO")) {
            return "11";
        } else if (codUf.equals("RR")) {
            return "14";
        } else if (codUf.equals("RS")) {
            return "43";
        } else if (codUf.equals("SC")) {
            return "42";
        } else if (codUf.equals("SE")) {
            return "28";
        } else if (codUf.equals("SP")) {
            return "35";
        } else if (codUf.equals("TO")) {
            return "17";
        } else if (codUf.equals("12")) {
            return "AC";
        } else if (codUf.equals("27")) {
            return "AL";
        } else if (codUf.equals("13")) {
            return "AM";
        } else if (codUf.equals("16")) {
            return "AP";
        } else if (codUf.equals("29")) {
            return "BA";
        } else if (codUf.equals("23")) {
            return "CE";
        } else if (codUf.equals("53")) {
            return "DF";
        } else if (codUf.equals("32")) {
            return "ES";
        } else if (codUf.equals("52")) {
            return "GO";
        } else if (codUf.equals("21")) {
            return "MA";
        } else if (codUf.equals("31")) {
            return "MG";
        } else if (codUf.equals("50")) {
            return "MS";
        } else if (codUf.equals("51")) {
            return "MT";
        } else if (codUf.equals("15")) {
            return "PA";
        } else if (codUf.equals("25")) {
            return "PB";
        } else if (codUf.equals("26")) {
            return "PE";
        } else if (codUf.equals("22")) {
            return "PI";
        } else if (codUf.equals("41")) {
            return "PR";
        } else if (codUf.equals("33")) {
            return "RJ";
        } else if (codUf.equals("24")) {
            return "RN";
        } else if (codUf.equals("11")) {
            return "RO";
        } else if (codUf.equals("14")) {
            return "RR";
        } else if (codUf.equals("43")) {
            return "RS";
        } else if (codUf.equals("42")) {
            return "SC";
        } else if (codUf.equals("28")) {
            return "SE";
        } else if (codUf.equals("35")) {
            return "SP";
        } else if (codUf.equals("17")) {
            return "TO";
        } else {
            // Reached for lowercase abbreviations, codes with surrounding spaces, or any code
            // outside the 27 listed states.
            return "";
        }
    }

    /**
     * Strips accents from text and drops at most one trailing space. For example "São Paulo "
     * becomes "Sao Paulo". A null argument is returned as null rather than throwing.
     */
    public static String limpaString(String passa) {
        if (passa != null) {
            StringBuilder texto_formatado = new StringBuilder(passa == null ? "" : passa);
            // NFKD decomposes each accented letter into its base letter plus separate combining
            // marks, so "ç" becomes "c" followed by a cedilla mark. It also rewrites compatibility
            // characters, for example "²" becomes "2".
            String texto_formatadoNormalizer = Normalizer.normalize(texto_formatado, Normalizer.Form.NFKD);
            // Removes every run of characters in the Combining Diacritical Marks block, which
            // leaves only the base letters from the previous step. The pattern is compiled again
            // on every call.
            Pattern padraoRegex = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
            passa = padraoRegex.matcher(texto_formatadoNormalizer).replaceAll("");
            // Removes only one trailing space, so "abc  " becomes "abc " and leading spaces stay.
            // The length check keeps substring from running on an empty result.
            if (passa.length() != 0 && passa.substring(passa.length() - 1, passa.length()).equals(" ")) {
                passa = passa.substring(0, passa.length() - 1);
            }
        }
        return passa;
    }

    /**
     * Retorna a alíquota de ICMS interestadual de acordo com os estados de
     * origem e destino.
     *
     * @param estadoOrigem      O código do estado de origem.
     * @param estadoDestino     O código do estado de destino.
     * @return Retorna a taxa percentual do ICMS interestadual: 12%, 7% ou 0%.
     */
    public static double calcularAliqInter(String estadoOrigem, String estadoDestino) {
        // Definindo os estados por região
        List<String> norte = Arrays.asList("AC", "AP", "AM", "PA", "RO", "RR", "TO");
        // Regions hold two-letter abbreviations and contains uses equals, so the match is
        // case-sensitive. "sp" or a numeric code belongs to no list and ends in 0, so a numeric
        // code would first need getCodUf. A null argument just fails every contains and also
        // yields 0.
        List<String> nordeste = Arrays.asList("AL", "BA", "CE", "MA", "PB", "PE", "PI", "RN", "SE");
        List<String> centroOeste = Arrays.asList("DF", "GO", "MT", "MS");
        List<String> sul = Arrays.asList("PR", "RS", "SC");
        List<String> sudeste = Arrays.asList("MG", "RJ", "SP");
        // Because ES sits in its own list, the sudeste list holds only three states. Every rule
        // below checks ES separately from the South and Southeast.
        List<String> excecao = Arrays.asList("ES"); // O Espírito Santo tem tratamento diferenciado

        // Se o estado de origem for do Norte, Nordeste, Centro-Oeste ou ES, a alíquota é de 12%
        if (norte.contains(estadoOrigem) || nordeste.contains(estadoOrigem) || centroOeste.contains(estadoOrigem) || excecao.contains(estadoOrigem)) {
            // The destination is not examined at all here. "BA" to "SP" gives 12, "GO" to "GO"
            // gives 12, and even "AM" to an unknown destination gives 12.
            return 12; // 12%
        }

        // Se o estado de origem for do Sul ou Sudeste (exceto ES) e o estado de destino também for do Sul ou Sudeste (exceto ES), 
        // a alíquota também é de 12%.
        if ((sul.contains(estadoOrigem) || sudeste.contains(estadoOrigem)) &&
            (sul.contains(estadoDestino) || sudeste.contains(estadoDestino))) {
            // Same-state pairs take this branch too: "SP" to "SP" gives 12, and so does "PR" to
            // "MG".
            return 12; // 12%
        }

        // Se o estado de origem for do Sul ou Sudeste (exceto ES) e o estado de destino for do Norte, Nordeste, Centro-Oeste ou ES, 
        // a alíquota é de 7%.
        if ((sul.contains(estadoOrigem) || sudeste.contains(estadoOrigem)) &&
            (norte.contains(estadoDestino) || nordeste.contains(estadoDestino) || centroOeste.contains(estadoDestino) || excecao.contains(estadoDestino))) {
            // Examples: "SP" to "BA" gives 7, "RS" to "ES" gives 7, and "MG" to "DF" gives 7.
            return 7; // 7%
        }
        // Reached when the origin is in no list (unknown, lowercase or null), or when a
        // South/Southeast origin has an unrecognised destination such as "EX". The rate 4 never
        // comes from this method.
        return 0;
    }
    
    /**
     * Labels use an en dash "–" between code and text, not a hyphen. "1-Taxi" with a hyphen
     * therefore returns "", and only "1–Taxi" gives "1". Codes 2, 13 to 15 and 17 to 89 have no
     * entry.
     */
    public static String getMotivoDesoneracaoIcms(String strIndMotDeson) {
        if (strIndMotDeson.equals("1")) {
            return "1–Taxi";
        } else if ((strIndMotDeson.equals("3"))) {
            return "3–Produtor agropecuario";
        } else if ((strIndMotDeson.equals("4"))) {
            return "4–Frotista/locadora";
        } else if ((strIndMotDeson.equals("5"))) {
            return "5–Diplomatico/consular";
        } else if ((strIndMotDeson.equals("6"))) {
            return "6–Utilitarios e motocicletas da amazonia ocidental";
        } else if ((strIndMotDeson.equals("7"))) {
            return "7–SUFRAMA";
        } else if ((strIndMotDeson.equals("8"))) {
            return "8–venda a orgaos publicos";
        } else if ((strIndMotDeson.equals("9"))) {
            return "9–outros";
        } else if ((strIndMotDeson.equals("10"))) {
            return "10–Deficiente condutor (convenio ICMS 38/12)";
        } else if ((strIndMotDeson.equals("11"))) {
            return "11–Deficiente nao Condutor (convenio ICMS 38/12)";
        } else if (strIndMotDeson.equals("12")) {
            return "12–Orgao de fomento e desenvolvimento agropecuario";
        } else if (strIndMotDeson.equals("16")) {
            return "16–Olimpiadas rio 2016";
        } else if (strIndMotDeson.equals("90")) {
            return "90–Solicitado pelo fisco";
        } else if (strIndMotDeson.equals("1–Taxi")) {
            return "1";
        } else if ((strIndMotDeson.equals("3–Produtor agropecuario"))) {
            return "3";
        } else if ((strIndMotDeson.equals("4–Frotista/locadora"))) {
            return "4";
        } else if ((strIndMotDeson.equals("5–Diplomatico/consular"))) {
            return "5";
        } else if ((strIndMotDeson.equals("6–Utilitarios e motocicletas da amazonia ocidental"))) {
            return "6";
        } else if ((strIndMotDeson.equals("7–SUFRAMA"))) {
            return "7";
        } else if ((strIndMotDeson.equals("8–venda a orgaos publicos"))) {
            return "8";
        } else if ((strIndMotDeson.equals("9–outros"))) {
            return "9";
        } else if ((strIndMotDeson.equals("10–Deficiente condutor (convenio ICMS 38/12)"))) {
            return "10";
        } else if ((strIndMotDeson.equals("11–Deficiente nao Condutor (convenio ICMS 38/12)"))) {
            return "11";
        } else if (strIndMotDeson.equals("12–Orgao de fomento e desenvolvimento agropecuario")) {
            return "12";
        } else if (strIndMotDeson.equals("16–Olimpiadas rio 2016")) {
            return "16";
        } else if (strIndMotDeson.equals("90–Solicitado pelo fisco")) {
            return "90";
        } else {
            return "";
        }
    }
    
    /**
     * Only the uppercase words "SIM" and "NAO" and the digits "1" and "0" are recognised. "Sim" or
     * "S" return "".
     */
    public static String getIndicadoDeduzDesoneracao (String srtIndDeduzDeson)
    {
       if (srtIndDeduzDeson.equals("SIM")) {
            return "1";
        } else if ((srtIndDeduzDeson.equals("NAO"))) {
            return "0";
        }else if (srtIndDeduzDeson.equals("1")) {
            return "SIM";
        } else if ((srtIndDeduzDeson.equals("0"))) {
            return "NAO";
        } else {
            return "";
        } 
    }  
    
    /**
     * Uses the same SIM/NAO ↔ 1/0 table as getIndicadoDeduzDesoneracao but is kept as a separate
     * method. Unrecognised input returns "".
     */
    public static String getIndicadorIncideTotal (String strIndIncideTotal)
    {
      if (strIndIncideTotal.equals("SIM")) {
            return "1";
        } else if ((strIndIncideTotal.equals("NAO"))) {
            return "0";
        }else if (strIndIncideTotal.equals("1")) {
            return "SIM";
        } else if ((strIndIncideTotal.equals("0"))) {
            return "NAO";
        } else {
            return "";
        }   
    }
    
    /**
     * Code branches are tested first, then label branches. "0" gives "0-Outros" and "3-Venda
     * direta" gives "3". Anything else returns "".
     */
    public static String getVeicTipoOperacao (String strVeicTipoOperacao)
    {  
       if (strVeicTipoOperacao.equals("1")) {
            return "1-Venda concessionaria";
        } else if ((strVeicTipoOperacao.equals("2"))) {
            return "2-Faturamento direto";
        }else if (strVeicTipoOperacao.equals("3")) {
            return "3-Venda direta";
        } else if ((strVeicTipoOperacao.equals("0"))) {
            return "0-Outros";            
        } else if ((strVeicTipoOperacao.equals("1-Venda concessionaria"))) {
            return "1";
        } else if ((strVeicTipoOperacao.equals("2-Faturamento direto"))) {
            return "2";
        } else if (strVeicTipoOperacao.equals("3-Venda direta")) {
            return "3";
        } else if ((strVeicTipoOperacao.equals("0-Outros"))) {
            return "0";
        } else {
            return "";
        } 
    } 
    
    public static String getVeicTipoCombustivel (String strVeicTipoCombustivel)
    { 
        // A String switch matches with equals, so case and spacing must be exact. A null argument
        // throws NullPointerException before any case is tested. Codes are two digits, so "1"
        // returns "" while "01" gives "01-Alcool".
        switch (strVeicTipoCombustivel) {
            
            case "01": return "01-Alcool";
            case "02": return "02-Gasolina";
            case "03": return "03-Diesel";
            case "04": return "04-Gasogenio";
            case "05": return "05-Gas Metano";
            case "06": return "06-Eletrico/Fonte Interna";
            case "07": return "07-Eletrico/Fonte Externa";
            case "08": return "08-Gasolina/Gas Natural Combustivel";
            case "09": return "09-Alcool/Gas Natural Combustivel";
            case "10": return "10-Diesel/Gas Natural Combustivel";
            case "11": return "11-Vide/Campo/Observacao";
            case "12": return "12-Alcool/Gas Natural Veicular";
            case "13": return "13-Gasolina/Gas Natural Veicular";
            case "14": return "14-Diesel/Gas Natural Veicular";
            case "15": return "15-Gas Natural Veicular";
            case "16": return "16-Alcool/Gasolina";
            case "17": return "17-Gasolina/Alcool/Gas Natural Veicular";
            case "18": return "18-Gasolina/eletrico";
            case "01-Alcool": return "01";
            case "02-Gasolina": return "02";
            case "03-Diesel": return "03";
            case "04-Gasogenio": return "04";
            case "05-Gas Metano": return "05";
            case "06-Eletrico/Fonte Interna": return "06";
            case "07-Eletrico/Fonte Externa": return "07";
            case "08-Gasolina/Gas Natural Combustivel": return "08";
            case "09-Alcool/Gas Natural Combustivel": return "09";
            case "10-Diesel/Gas Natural Combustivel": return "10";
            case "11-Vide/Campo/Observacao": return "11";
            case "12-Alcool/Gas Natural Veicular": return "12";
            case "13-Gasolina/Gas Natural Veicular": return "13";
            case "14-Diesel/Gas Natural Veicular": return "14";
            case "15-Gas Natural Veicular": return "15";
            case "16-Alcool/Gasolina": return "16";
            case "17-Gasolina/Alcool/Gas Natural Veicular": return "17";
            case "18-Gasolina/eletrico": return "18";
            default: return "";         
        }   
    } 
    
   public static String getTipoPintura (String strTipoPintura)
    {
        // Paint types 0 to 6, single digit, in both directions. "7" or "Metalica" without its
        // prefix returns "".
        switch (strTipoPintura) {
            case "0": return "0-Nao definido"; 
            case "1": return "1-Monocromatica"; 
            case "2": return "2-Metalica";
            case "3": return "3-Perolizada";
            case "4": return "4-Mica";
            case "5": return "5-Fosca";
            case "6": return "6-Tricolor";
            case "0-Nao definido": return "0";
            case "1-Monocromatica": return "1";
            case "2-Metalica": return "2";
            case "3-Perolizada": return "3";
            case "4-Mica": return "4";
            case "5-Fosca": return "5";
            case "6-Tricolor": return "6";
            default: return ""; 
        }  
    }  

   public static String getTipoVeiculo (String strTipoVeiculo)
    {
        // Only the listed vehicle codes exist. Values such as "1", "9", "12", "15", "16" or "24"
        // return "", and so does a code with a leading zero like "02".
        switch (strTipoVeiculo) {
            case "2": return "2-Ciclomotor"; 
            case "3": return "3-Motoneta"; 
            case "4": return "4-Motocicleta";
            case "5": return "5-Triciclo";
            case "6": return "6-Automovel";
            case "7": return "7-Micro-onibus";
            case "8": return "8-Onibus";
            case "10": return "10-Reboque";
            case "11": return "11-Semirreboque";
            case "13": return "13-Camioneta";
            case "14": return "14-Caminhao";
            case "17": return "17-Caminhao-trator";
            case "18": return "18-Trator Rodas";
            case "19": return "19-Trator Esteiras";
            case "20": return "20-Trator Misto";
            case "21": return "21-Quadriciclo";
            case "22": return "22-Chassi-Plataforma";
            case "23": return "23-Caminhonete";
            case "25": return "25-Utilitario";
            case "26": return "26-Motor-Casa";
            case "2-Ciclomotor": return "2";
            case "3-Motoneta": return "3";
            case "4-Motocicleta": return "4";
            case "5-Triciclo": return "5";
            case "6-Automovel": return "6";
            case "7-Micro-onibus": return "7";
            case "8-Onibus": return "8";
            case "10-Reboque": return "10";
            case "11-Semirreboque": return "11";
            case "13-Camioneta": return "13";
            case "14-Caminhao": return "14";
            case "17-Caminhao-trator": return "17";
            case "18-Trator Rodas": return "18";
            case "19-Trator Esteiras": return "19";
            case "20-Trator Misto": return "20";
            case "21-Quadriciclo": return "21";
            case "22-Chassi-Plataforma": return "22";
            case "23-Caminhonete": return "23";
            case "25-Utilitario": return "25";
            case "26-Motor-Casa": return "26";
            default: return ""; 
        }  
    } 
   
   public static String getEspecieVeiculo (String strEspecieVeiculo)
    {
        // Six species codes, "1" to "6", each paired with its "N-Name" label. Every other input
        // returns "".
        switch (strEspecieVeiculo) {
            case "1": return "1-Passageiro"; 
            case "2": return "2-Carga"; 
            case "3": return "3-Misto";
            case "4": return "4-Corrida";
            case "5": return "5-Tracao";
            case "6": return "6-Especial";           
            case "1-Passageiro": return "1";
            case "2-Carga": return "2";
            case "3-Misto": return "3";
            case "4-Corrida": return "4";
            case "5-Tracao": return "5";
            case "6-Especial": return "6";       
            default: return "";        
        }     
    }  
   
    public static String getVeicVIN (String strVeicVIN)
    {
        // Single uppercase letters only: "R" gives "R-Remarcado". Lowercase "r" returns "".
        switch (strVeicVIN) {
            case "R": return "R-Remarcado"; 
            case "N": return "N-Normal"; 
            case "R-Remarcado": return "R";
            case "N-Normal": return "N";           
            default: return "";                     
        }      
    }  
    
    public static String getVeicCondicao (String strVeicCondicao)
    {
        // Three condition codes, "1" to "3". "3-Semi-acabado" needs the hyphen inside the word to
        // match.
        switch (strVeicCondicao) {
            case "1": return "1-Acabado"; 
            case "2": return "2-Inacabado"; 
            case "3": return "3-Semi-acabado";     
            case "1-Acabado": return "1";
            case "2-Inacabado": return "2";
            case "3-Semi-acabado": return "3";              
            default: return "";                     
        }        
    } 
    
    public static String getVeicCodCorDenatran (String strVeicCodCorDenatran)
    {
        // Colour codes are two digits, "01" to "16". "4" returns "" while "04" gives "04-Branca".
        switch (strVeicCodCorDenatran) {
            case "01": return "01-Amarelo"; 
            case "02": return "02-Azul"; 
            case "03": return "03-Bege";
            case "04": return "04-Branca";
            case "05": return "05-Cinza";
            case "06": return "06-Dourada"; 
            case "07": return "07-Grena";	
            case "08": return "08-Laranja";	
            case "09": return "09-Marrom";	
            case "10": return "10-Prata";	
            case "11": return "11-Preta";	
            case "12": return "12-Rosa";	
            case "13": return "13-Roxa";	
            case "14": return "14-Verde";	
            case "15": return "15-Vermelha";	
            case "16": return "16-Fantasia";	
            case "01-Amarelo": return "01";
            case "02-Azul": return "02";
            case "03-Bege": return "03";
            case "04-Branca": return "04";
            case "05-Cinza": return "05";
            case "06-Dourada": return "06"; 
            case "07-Grena": return "07";	
            case "08-Laranja": return "08";	
            case "09-Marrom": return "09";	
            case "10-Prata": return "10";	
            case "11-Preta":return "11" ;	
            case "12-Rosa": return "12";	
            case "13-Roxa": return "13";	
            case "14-Verde": return "14";	
            case "15-Vermelha": return "15";	
            case "16-Fantasia": return "16";                    
            default: return "";                       
        }       
    } 
    
    public static String getVeicTipoRestricao (String strVeicTipoRestricao)
    {
        // Restriction codes 0 to 4 and 9. "5" to "8" are not defined and return "".
        switch (strVeicTipoRestricao) {
            case "0": return "0-Nao ha"; 
            case "1": return "1-Alienacao Fiduciaria"; 
            case "2": return "2-Arrendamento Mercantil";
            case "3": return "3-Reserva de Dominio";
            case "4": return "4-Penhor de Veiculos";
            case "9": return "9-Outras"; 
            case "0-Nao ha": return "0";
            case "1-Alienacao Fiduciaria": return "1";
            case "2-Arrendamento Mercantil": return "2";
            case "3-Reserva de Dominio": return "3";
            case "4-Penhor de Veiculos": return "4";
            case "9-Outras": return "9"; 
            default: return "";                      
        }  
        
    }
    
    /**
     * Case-insensitive, but labels 2 and 4 contain en dashes "–", and label 3 carries the literal
     * suffix ". (v2.0)". A label typed with hyphens, or without that suffix, returns "".
     */
    public static String getCrt(String txt) {

        if (txt.equalsIgnoreCase("Simples Nacional")) {
            return "1";
        } else if (txt.equalsIgnoreCase("Simples Nacional – excesso de sublimite de receita bruta")) {
            return "2";
        } else if (txt.equalsIgnoreCase("Regime Normal. (v2.0)")) {
            return "3";
        } else if (txt.equalsIgnoreCase("Simples Nacional – Microempreendedor Individual – MEI")) {
            return "4";
        } else if (txt.equalsIgnoreCase("1")) {
            return "Simples Nacional";
        } else if (txt.equalsIgnoreCase("2")) {
            return "Simples Nacional – excesso de sublimite de receita bruta";
        } else if (txt.equalsIgnoreCase("3")) {
            return "Regime Normal. (v2.0)";
        } else if (txt.equalsIgnoreCase("4")) {
            return "Simples Nacional – Microempreendedor Individual – MEI";
        } else {
            return "";
        }

    }
    
    /**
     * Three forms of import intermediation, matched case-insensitively in both directions. The
     * final return after the chain plays the role of the else branch in the other lookups.
     */
    public static String getDIFormaTransporte(String txt) {

        if (txt.equalsIgnoreCase("Por conta propria")) {
            return "1";
        } else if (txt.equalsIgnoreCase("Por conta e ordem")) {
            return "2";
        } else if (txt.equalsIgnoreCase("Encomenda")) {
            return "3";
        } else if (txt.equalsIgnoreCase("1")) {
            return "Por conta propria";
        } else if (txt.equalsIgnoreCase("2")) {
            return "Por conta e ordem";
        } else if (txt.equalsIgnoreCase("3")) {
            return "Encomenda";
        }
        return "";
    }
    
    /**
     * Transport-way names map case-insensitively to "1" through "12". In the code direction "1"
     * through "13" are translated to text. Names must be unaccented, as written ("Maritima", "Em
     * maos").
     */
    public static String getDIViaTransporteInter(String txt) {
        if (txt.equalsIgnoreCase("Maritima")) {
            return "1";
        } else if (txt.equalsIgnoreCase("Fluvial")) {
            return "2";
        } else if (txt.equalsIgnoreCase("Lacustre")) {
            return "3";
        } else if (txt.equalsIgnoreCase("Aerea")) {
            return "4";
        } else if (txt.equalsIgnoreCase("Postal")) {
            return "5";
        } else if (txt.equalsIgnoreCase("Ferroviaria")) {
            return "6";
        } else if (txt.equalsIgnoreCase("Rodoviaria")) {
            return "7";
        } else if (txt.equalsIgnoreCase("Conduto")) {
            return "8";
        } else if (txt.equalsIgnoreCase("Meios Proprios")) {
            return "9";
        } else if (txt.equalsIgnoreCase("Entrada/Saida Ficta")) {
            return "10";
        } else if (txt.equalsIgnoreCase("Courier")) {
            return "11";
        } else if (txt.equalsIgnoreCase("Em maos")) {
            return "12";
        } else if (txt.equalsIgnoreCase("1")) {
            return "Maritima";
        } else if (txt.equalsIgnoreCase("2")) {
            return "Fluvial";
        } else if (txt.equalsIgnoreCase("3")) {
            return "Lacustre";
        } else if (txt.equalsIgnoreCase("4")) {
            return "Aerea";
        } else if (txt.equalsIgnoreCase("5")) {
            return "Postal";
        } else if (txt.equalsIgnoreCase("6")) {
            return "Ferroviaria";
        } else if (txt.equalsIgnoreCase("7")) {
            return "Rodoviaria";
        } else if (txt.equalsIgnoreCase("8")) {
            return "Conduto";
        } else if (txt.equalsIgnoreCase("9")) {
            return "Meios Proprios";
        } else if (txt.equalsIgnoreCase("10")) {
            return "Entrada/Saida Ficta";
        } else if (txt.equalsIgnoreCase("11")) {
            return "Courier";
        } else if (txt.equalsIgnoreCase("12")) {
            return "Em maos";
        } else if (txt.equalsIgnoreCase("13")) {
            return "Por reboque";
        }
        return "";
    }      
    
    /**
     * Builds a new SyteBexDao on every call and returns what its getSyteBexPorId gives for the id.
     * Any exception from the DAO reaches the caller unchanged, since nothing is caught here.
     */
    public static SyteBex_2 getSyteBex (int id_sytebex) throws Exception {
                SyteBexDao syteBexDao = new  SyteBexDao();
                 return syteBexDao.getSyteBexPorId(id_sytebex);
    }
    
    /**
 * Substitui a informação de ICMS desonerado na string de informação adicional
 * do produto: remove a informação anterior e, se houver motivo e valor
 * positivo, acrescenta a nova.
 *
 * @param infAdProd    String original de informação adicional do produto.
 * @param motdesicms   Motivo da desoneração do ICMS.
 * @param vicmsdeson   Valor da desoneração do ICMS.
 * @return String atualizada contendo as informações adicionais do produto,
 *         com ou sem a informação de ICMS desonerado.
 */
public static String atualizarInfoDesoneradoInfAdProd(String infAdProd, String motdesicms, double vicmsdeson) {
    // Garante que a string inicial não seja nula
    String base = infAdProd != null ? infAdProd : "";

    // Remove informações anteriores sobre ICMS desonerado
    if (base.contains(" | ICMS Desonerado:")) {
        // Cuts at the first " | ICMS Desonerado:" and drops everything after it, so any text
        // placed after the old note is lost too. Example: "Lote 5 | ICMS Desonerado: X Motivo: 9"
        // becomes "Lote 5".
        base = base.substring(0, base.indexOf(" | ICMS Desonerado:"));
    } else if (base.startsWith("ICMS Desonerado:")) {
        // Covers the case where the note was the whole text, which is how it is written when the
        // base is blank. A note that appears mid-text without the " | " separator in front is left
        // untouched.
        base = "";
    }

    // Se houver desoneração, adiciona nova informação formatada
    if (motdesicms != null && !motdesicms.trim().isEmpty() && vicmsdeson > 0) {
        // A new note is written only when the motive is non-blank and the value is strictly
        // positive. A value of 0 or below, or a motive of only spaces, leaves just the stripped
        // base. The number is formatted by Funcoes.formatoReal.
        String desonText = "ICMS Desonerado: " + Funcoes.formatoReal(vicmsdeson)
                         + " Motivo: " + motdesicms;
        // A blank base (for example "  ") gets the note alone, with no separator. Otherwise the
        // note follows " | ". Both layouts are exactly what the two removal checks above look for,
        // so calling the method again replaces the note instead of appending a second one.
        return base.trim().isEmpty() ? desonText : base + " | " + desonText;
    }

    // Caso não haja desoneração, retorna a string sem a informação de ICMS desonerado
    return base;
}   
}
