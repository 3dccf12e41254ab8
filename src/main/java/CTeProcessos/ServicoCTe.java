package CTeProcessos;

import CTeUtil.ProcessoDFe;
import CTeUtil.Servidores;

/**
 * A CT-e web service: the CT-e namespace, the certificate and addresses of CTeUtil.Servidores.
 */
abstract class ServicoCTe extends ProcessoDFe {

    /**
     * Also the base of each service's wsdl namespace, e.g. NS_CTE + "/wsdl/CTeStatusServicoV4".
     */
    static final String NS_CTE = "http://www.portalfiscal.inf.br/cte";

    @Override
    protected String getNamespace() {
        return NS_CTE;
    }

    @Override
    protected String getCertificado() {
        return Servidores.getCertificado();
    }

    @Override
    protected String getSenha() {
        return Servidores.getSenha();
    }

    @Override
    protected String getUrl(String servico) {
        return Servidores.getUrl(servico);
    }

    @Override
    protected String getPastaSchemas() {
        return Servidores.getPastaSchemas();
    }

    /** Signs the element tag of the file; a failure is thrown with its reason. */
    protected java.util.List<String> assinarOuFalhar(String arquivo, String tag, String pasta, String nome) throws Exception {
        java.util.List<String> ret = assinarArquivo(arquivo, tag, pasta, nome);
        // assinarArquivo signals failure with an empty list and leaves the reason in msg. This
        // turns it into an exception carrying that reason.
        if (ret.isEmpty()) {
            throw new Exception("Não foi possível assinar o XML do CT-e: " + msg);
        }
        return ret;
    }
}
