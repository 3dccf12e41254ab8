package MDFeProcessos;

import br.inf.portalfiscal.mdfe.TRetMDFe;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Authorization of an MDF-e: signs infMDFe, validates, sends the MDFe to MDFeRecepcaoSinc (gzip and
 * Base64) and, when authorized, keeps the mdfeProc.
 */
public class MDFeTransmissao extends ServicoMDFe {

    /**
     * Empty until a reply with cStat 100 arrives. A later rejection leaves the last authorized
     * proc in place.
     */
    private String xmlMdfeProc = "";

    /** The signed file (0) and XML (1); empty when it cannot sign (the reason is in getMsg). */
    public List<String> assinar(String arquivo, String nMDFe) {
        // Returns the list empty on failure, where EventoMDFe.assinar returns null.
        return assinarArquivo(arquivo, "infMDFe", "MDFeArq/envio/assinadas/", nMDFe + "-mdfe-assinado.xml");
    }

    public List<String> valida(String arquivo) {
        return validarArquivo(arquivo, "mdfe_v3.00.xsd");
    }

    public TRetMDFe transmitir(String xmlAssinado, String nMDFe, String chave) throws Exception {
        // This is the only service here that passes true to enviar.
        Element ret = enviar("MDFeRecepcaoSinc", "mdfeDadosMsg", xmlAssinado, true);
        gravar("MDFeArq/envio/retornos/", nMDFe + "-" + chave + "-ret-mdfe.xml", xmlRetorno);
        TRetMDFe retorno = unmarshal(ret, TRetMDFe.class);
        if ("100".equals(retorno.getCStat())) {
            // The proc is the MDFe element of the signed XML followed by protMDFe from the reply.
            xmlMdfeProc = "<mdfeProc xmlns=\"" + NS_MDFE + "\" versao=\"3.00\">" + extrair(xmlAssinado, "MDFe") + extrair(xmlRetorno, "protMDFe") + "</mdfeProc>";
        }
        return retorno;
    }

    public String getXmlMdfeProc() {
        return xmlMdfeProc;
    }
}
