package NFUtil;

/**
 * Builds the 44-digit access key (chave de acesso) of an NF-e/NFC-e and its check digit.
 */
public class ChaveAcessoNFe {

    /**
     * Set by the last getChaveAcesso call; 0 before the first.
     */
    private int cdv;

    /**
     * cUF(2) AAMM(4) CNPJ(14) mod(2) serie(3) nNF(9) tpEmis(1) cNF(8) followed by the modulus 11
     * check digit.
     */
    public String getChaveAcesso(String cUF, String AAMM, String cnpj, String mod, String serie, String tpEmis, String nNF, String cNF) {
        // zeros keeps only digits, left-pads with zeros and keeps the rightmost digits. For
        // example, "12.345" to 8 places gives "00012345". The fields add up to 43 digits.
        String chave = zeros(cUF, 2) + zeros(AAMM, 4) + zeros(cnpj, 14) + zeros(mod, 2) + zeros(serie, 3) + zeros(nNF, 9) + zeros(tpEmis, 1) + zeros(cNF, 8);
        cdv = calcularDv(chave);
        return chave + cdv;
    }

    public int getCdv() {
        return cdv;
    }

    /**
     * Weights 2 to 9 from the right; 11 minus the remainder, and 0 when that gives 10 or 11.
     */
    public static int calcularDv(String chave43) {
        int soma = 0;
        int peso = 2;
        for (int i = chave43.length() - 1; i >= 0; i--) {
            // Only digits are expected. Any other character adds a wrong value.
            soma += (chave43.charAt(i) - '0') * peso;
            peso = peso == 9 ? 2 : peso + 1;
        }
        // Remainders 0 and 1 give 11 and 10, and both become 0.
        int dv = 11 - (soma % 11);
        return dv >= 10 ? 0 : dv;
    }

    private static String zeros(String valor, int tamanho) {
        String v = valor == null ? "" : valor.replaceAll("\\D", "");
        while (v.length() < tamanho) {
            v = "0" + v;
        }
        return v.substring(v.length() - tamanho);
    }
}
