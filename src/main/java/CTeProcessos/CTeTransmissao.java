package CTeProcessos;

import br.inf.portalfiscal.cte.TRetCTe;

import java.util.List;

import org.w3c.dom.Element;

/**
 * Authorization of a CT-e: signs infCte, validates, sends the CTe to CTeRecepcaoSincV4 (gzip and
 * Base64, as the synchronous service takes it) and, when authorized, keeps the cteProc.
 */
public class CTeTransmissao extends ServicoCTe {

    /**
     * Stays "" until a reply with cStat 100. A later rejected send does not clear it, so a reused
     * instance keeps the last authorized cteProc.
     */
    private String xmlCteProc = "";

    /** Returns the signed file (0) and the signed XML (1). */
    public List<String> assinar(String arquivo, String nCT) throws Exception {
        return assinarOuFalhar(arquivo, "infCte", "CTeArq/envio/assinadas/", nCT + "-cte-assinado.xml");
    }

    /** "1" or "0" (0), the schema (1) and the message (2). */
    public List<String> valida(String arquivo) {
        return validarArquivo(arquivo, "cte_v4.00.xsd");
    }

    public TRetCTe transmissao(String xmlAssinado, String nCT) throws Exception {
        Element ret = enviar("CTeRecepcaoSincV4", "cteDadosMsg", xmlAssinado, true);
        // Written before unmarshal so the raw reply is kept even when parsing fails.
        gravar("CTeArq/envio/retornos/", nCT + "-ret-cte.xml", xmlRetorno);
        TRetCTe retorno = unmarshal(ret, TRetCTe.class);
        // Only cStat 100 builds cteProc: the signed CTe plus protCTe from the reply. Both have
        // their own namespace declaration removed and inherit the one on cteProc.
        if ("100".equals(retorno.getCStat())) {
            xmlCteProc = "<cteProc xmlns=\"" + NS_CTE + "\" versao=\"4.00\">" + extrair(xmlAssinado, "CTe") + extrair(xmlRetorno, "protCTe") + "</cteProc>";
        }
        return retorno;
    }

    public String getXmlCteProc() {
        return xmlCteProc;
    }
}
