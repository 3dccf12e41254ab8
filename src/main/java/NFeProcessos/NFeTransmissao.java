/*
 * Sends a model 55 note in steps a caller runs in order. assinar signs infNFe, validar checks the
 * batch against its schema, and transmitir sends the signed XML and saves the raw reply. When the
 * note is authorized, transmitir builds and saves the nfeProc, which getXmlNFeProc then returns.
 */
package NFeProcessos;

import NFUtil.ProcessoSefaz;
import br.inf.portalfiscal.nfe.TRetEnviNFe;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Sends an NF-e (model 55) to NFeAutorizacao4: signs infNFe, validates the batch and, once
 * authorized, keeps the nfeProc (the note with its protocol).
 */
public class NFeTransmissao extends ProcessoSefaz {

    /**
     * Stays empty until a transmitir call is authorized, and a later unauthorized call does not
     * clear it.
     */
    private String xmlNFeProc = "";

    public List<String> assinar(String arquivo, String nNota) {
        return assinarArquivo(arquivo, "infNFe", "NFeArq/envio/assinada/", nNota + "-nfe-assinada.xml");
    }

    public List<String> validar(String arquivo) {
        return validarArquivo(arquivo, "enviNFe_v4.00.xsd");
    }

    public TRetEnviNFe transmitir(String xmlAssinado, String nNota, String chave) throws Exception {
        Element ret = enviar("55", "NFeAutorizacao4", xmlAssinado);
        // The reply is saved before it is parsed, so it is kept on disk even if unmarshal throws.
        gravar("NFeArq/envio/retorno/", nNota + "-" + chave + "-ret.xml", xmlRetorno);
        TRetEnviNFe retorno = unmarshal(ret, TRetEnviNFe.class);
        // The null checks let a reply without protNFe or infProt skip the nfeProc. Only cStat 100
        // or 150 builds it.
        if (retorno.getProtNFe() != null && retorno.getProtNFe().getInfProt() != null
                && ("100".equals(retorno.getProtNFe().getInfProt().getCStat())
                || "150".equals(retorno.getProtNFe().getInfProt().getCStat()))) {
            // The namespace declaration is removed from the extracted NFe and protNFe so that both
            // take it from the enclosing nfeProc, which declares it once.
            xmlNFeProc = "<nfeProc xmlns=\"" + NS_NFE + "\" versao=\"4.00\">" + extrair(xmlAssinado, "NFe").replace(" xmlns=\"" + NS_NFE + "\"", "")
                    + extrair(xmlRetorno, "protNFe").replace(" xmlns=\"" + NS_NFE + "\"", "") + "</nfeProc>";
            gravar("NFeArq/NfeProc/", chave + "-procNFe.xml", xmlNFeProc);
        }
        return retorno;
    }

    public String getXmlNFeProc() {
        return xmlNFeProc;
    }
}
