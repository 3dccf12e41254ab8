/*
 * Signs the infInut of a request built elsewhere, validates it and sends it. It then pairs the
 * signed inutNFe with the retInutNFe reply in procInutNFe.
 */
package NFeProcessos;

import NFUtil.ProcessoSefaz;
import br.inf.portalfiscal.NfeInutilizacao4.TRetInutNFe;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Voids (inutiliza) a range of NF-e numbers at NFeInutilizacao4.
 */
public class NFeInutilizar extends ProcessoSefaz {

    private String xmlDistribuicao = "";

    /**
     * Model and folder are methods that can be overridden, so a subclass can change where requests
     * are sent and files are saved.
     */
    protected String getModelo() {
        return "55";
    }

    protected String getPasta() {
        return "NFeArq/inutilizadas/";
    }

    public List<String> assinar(String arquivo, String id) {
        return assinarArquivo(arquivo, "infInut", getPasta() + "assinada/", id + "-inu-assinado.xml");
    }

    public List<String> validar(String arquivo) {
        return validarArquivo(arquivo, "inutNFe_v4.00.xsd");
    }

    public TRetInutNFe transmitir(String xmlAssinado, String id) throws Exception {
        Element ret = enviar(getModelo(), "NFeInutilizacao4", xmlAssinado);
        // The raw reply is saved before unmarshal, so it stays on disk if mapping fails.
        gravar(getPasta() + "retorno/", id + "-ret-inu.xml", xmlRetorno);
        TRetInutNFe retorno = unmarshal(ret, TRetInutNFe.class);
        // Removes the namespace declaration from both parts so they inherit it from procInutNFe;
        // getXmlDistribuicao stays empty until this line runs.
        xmlDistribuicao = "<procInutNFe xmlns=\"" + NS_NFE + "\" versao=\"4.00\">" + extrair(xmlAssinado, "inutNFe").replace(" xmlns=\"" + NS_NFE + "\"", "")
                + extrair(xmlRetorno, "retInutNFe").replace(" xmlns=\"" + NS_NFE + "\"", "") + "</procInutNFe>";
        return retorno;
    }

    public String getXmlDistribuicao() {
        return xmlDistribuicao;
    }
}
