/*
 * Builds a distDFeInt query, saves it and sends it unsigned. The order is one of the two gerar
 * methods, then validar on the saved path, then transmitir with the XML. The reply is mapped to
 * RetDistDFeInt.
 */
package NFeProcessos;

import NFUtil.ProcessoSefaz;
import NFUtil.Servidores;
import br.inf.portalfiscal.NFeDistribuicaoDFe.RetDistDFeInt;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks NFeDistribuicaoDFe (national environment) for the documents of interest of a CNPJ, by last
 * NSU or by access key.
 */
public class NFeDistribuicao extends ProcessoSefaz {

    public List<String> gerarXMLDistNsu(String cnpj, String ultNsu) throws Exception {
        // A null or blank NSU starts from 0. The value is padded to 15 digits, so 123 becomes
        // 000000000000123, and this also names the file.
        String nsu = ultNsu == null || ultNsu.trim().isEmpty() ? "0" : ultNsu.trim();
        while (nsu.length() < 15) {
            nsu = "0" + nsu;
        }
        return gerar(cnpj, "<distNSU><ultNSU>" + nsu + "</ultNSU></distNSU>", "nsu-" + nsu);
    }

    public List<String> gerarXMLChNFe(String cnpj, String chave) throws Exception {
        return gerar(cnpj, "<consChNFe><chNFe>" + chave + "</chNFe></consChNFe>", chave);
    }

    /**
     * cUFAutor is the configured state; the consulta element chooses whether the query goes by NSU
     * or by key.
     */
    private List<String> gerar(String cnpj, String consulta, String nome) throws Exception {
        String xml = "<distDFeInt xmlns=\"" + NS_NFE + "\" versao=\"1.01\"><tpAmb>" + Servidores.getAmbiente() + "</tpAmb><cUFAutor>" + Servidores.getcUf() + "</cUFAutor><CNPJ>" + cnpj + "</CNPJ>" + consulta + "</distDFeInt>";
        List<String> ret = new ArrayList<>();
        // Index 0 is the saved path for validar, and index 1 is the XML for transmitir.
        ret.add(gravar("NFeArq/distribuicao/", nome + "-dist.xml", xml));
        ret.add(xml);
        return ret;
    }

    public List<String> validar(String arquivo) {
        return validarArquivo(arquivo, "distDFeInt_v1.01.xsd");
    }

    public RetDistDFeInt transmitir(String xml) throws Exception {
        // This uses model 55's address, and the NFeDistribuicaoDFe service name makes enviar wrap
        // the data in nfeDistDFeInteresse.
        return unmarshal(enviar("55", "NFeDistribuicaoDFe", xml), RetDistDFeInt.class);
    }
}
