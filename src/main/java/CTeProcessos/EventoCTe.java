/*
 * Base of the CT-e event senders. A subclass first signs the event with assinar; its transmissao
 * then passes the signed XML to enviarEvento, which saves the reply and builds the procEventoCTe.
 */
package CTeProcessos;

import br.inf.portalfiscal.eventoCTe.TRetEvento;

import java.util.List;

import org.w3c.dom.Element;

/**
 * A CT-e event (cancellation, correction letter): signs infEvento, sends eventoCTe to
 * CTeRecepcaoEventoV4 and keeps the procEventoCTe for storage.
 */
abstract class EventoCTe extends ServicoCTe {

    /**
     * Holds the last procEventoCTe text, or "" when the last event was not registered; each
     * enviarEvento call overwrites it.
     */
    private String xmlCteProc = "";

    public List<String> assinar(String arquivo, String chave) throws Exception {
        return assinarOuFalhar(arquivo, "infEvento", "CTeArq/eventos/assinadas/", chave + "-eve-assinado.xml");
    }

    protected TRetEvento enviarEvento(String xmlAssinado, String nome) throws Exception {
        Element ret = enviar("CTeRecepcaoEventoV4", "cteDadosMsg", xmlAssinado, false);
        gravar("CTeArq/eventos/retornos/", nome + "-ret-eve.xml", xmlRetorno);
        TRetEvento retorno = unmarshal(ret, TRetEvento.class);
        String cStat = retorno.getInfEvento().getCStat();
        // Only these three cStat codes count as registered.
        boolean registrado = "134".equals(cStat) || "135".equals(cStat) || "136".equals(cStat);
        xmlCteProc = registrado ? "<procEventoCTe xmlns=\"" + NS_CTE + "\" versao=\"4.00\">" + extrair(xmlAssinado, "eventoCTe") + extrair(xmlRetorno, "retEventoCTe") + "</procEventoCTe>" : "";
        return retorno;
    }

    public String getXmlCteProc() {
        return xmlCteProc;
    }
}
