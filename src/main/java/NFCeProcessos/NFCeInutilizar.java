package NFCeProcessos;

import NFXml.GerarXMLInutilizacaoNFe;
import NFeProcessos.NFeInutilizar;
import java.util.ArrayList;
import java.util.List;

/**
 * Voids NFC-e numbers at NFeInutilizacao4 of the NFC-e environment.
 */
public class NFCeInutilizar extends NFeInutilizar {

    /**
     * dataEmissao is yyyyMMdd (its year goes into the request). Returns the file, the XML and the
     * Id.
     */
    public List<String> gerarXML(String cnpj, String dataEmissao, String modelo, String serie, String nIni, String nFim, String justificativa) throws Exception {
        // substring(2, 4) of a yyyyMMdd date is the two-digit year. A date shorter than 4
        // characters throws.
        ArrayList<String> gerado = new GerarXMLInutilizacaoNFe().envio(cnpj, dataEmissao.substring(2, 4), modelo, serie, nIni, nFim, justificativa);
        List<String> ret = new ArrayList<>();
        // Items 1 and 2 of envio are swapped so that the result reads file, XML, Id.
        ret.add(gerado.get(0));
        ret.add(gerado.get(2));
        ret.add(gerado.get(1));
        return ret;
    }

    @Override
    protected String getModelo() {
        return "65";
    }

    @Override
    protected String getPasta() {
        return "NFCeArq/inutilizadas/";
    }
}
