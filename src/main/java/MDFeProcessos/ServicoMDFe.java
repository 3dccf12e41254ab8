package MDFeProcessos;

import CTeUtil.ProcessoDFe;
import MDFeUtil.Servidores;

/**
 * An MDF-e web service: the MDF-e namespace, the certificate and addresses of MDFeUtil.Servidores
 * and the mdfeCabecMsg header the MDF-e 3.00 services take.
 */
abstract class ServicoMDFe extends ProcessoDFe {

    /**
     * Also the base of each header namespace: NS_MDFE + "/wsdl/" + service name.
     */
    static final String NS_MDFE = "http://www.portalfiscal.inf.br/mdfe";

    @Override
    protected String getNamespace() {
        return NS_MDFE;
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

    @Override
    protected String cabecalho(String servico) {
        // Service MDFeConsulta gives the namespace .../mdfe/wsdl/MDFeConsulta. versaoDados stays
        // 3.00, matching the versao of the messages built in this package.
        return "<soap12:Header><mdfeCabecMsg xmlns=\"" + NS_MDFE + "/wsdl/" + servico + "\"><cUF>" + Servidores.getcUf() + "</cUF><versaoDados>3.00</versaoDados></mdfeCabecMsg></soap12:Header>";
    }
}
