package MDFeUtil;

import NFUtil.ChaveAcessoNFe;

/**
 * Builds the 44-digit access key of an MDF-e (the same layout as the NF-e's, model 58) and its check
 * digit.
 */
public class ChaveAcesso {

    /**
     * Empty until getChaveAcesso runs; after that it holds the check digit of the last key built.
     */
    private String cdv = "";

    /**
     * cUF(2) AAMM(4) CNPJ(14) mod(2) serie(3) nMDF(9) tpEmis(1) cMDF(8) followed by the modulus 11
     * check digit.
     */
    public String getChaveAcesso(String cUF, String AAMM, String cnpj, String mod, String serie, String tpEmis, String nMDF, String cMDF) {
        ChaveAcessoNFe chave = new ChaveAcessoNFe();
        // Arguments follow the NF-e builder's order, tpEmis before the number, although in the key
        // the number comes first.
        String ret = chave.getChaveAcesso(cUF, AAMM, cnpj, mod, serie, tpEmis, nMDF, cMDF);
        cdv = String.valueOf(chave.getCdv());
        return ret;
    }

    public String getCdv() {
        return cdv;
    }
}
