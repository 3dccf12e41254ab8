/*
 * Builds an inutNFe request from the state code and environment in Servidores and writes it into a
 * folder chosen by model. It returns the file, the Id and the XML for signing.
 */
package NFXml;

import NFUtil.Servidores;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Builds the inutNFe request that voids a range of numbers of a series.
 */
public class GerarXMLInutilizacaoNFe {

    /**
     * ano is the two-digit year. Returns the saved file, the Id (ID + cUF + ano + CNPJ + mod + serie
     * + first + last number) and the XML.
     */
    public ArrayList<String> envio(String cnpj, String ano, String modelo, String serie, String nNFIni, String nNFFin, String xJust) throws Exception {
        // A longer value keeps its last two characters, so a four-digit year becomes two digits.
        String aa = ano.length() > 2 ? ano.substring(ano.length() - 2) : ano;
        // The Id pads the series to 3 digits and each number to 9. For example, series 1 with
        // range 10 to 20 ends in 001000000010000000020.
        String id = "ID" + Servidores.getcUf() + aa + cnpj + modelo + zeros(serie, 3) + zeros(nNFIni, 9) + zeros(nNFFin, 9);
        // Inside the elements, series and numbers are parsed to int, which drops the zeros the Id
        // added; input that is not numeric throws NumberFormatException.
        String xml = "<inutNFe xmlns=\"http://www.portalfiscal.inf.br/nfe\" versao=\"4.00\"><infInut Id=\"" + id + "\">"
                + "<tpAmb>" + Servidores.getAmbiente() + "</tpAmb>"
                + "<xServ>INUTILIZAR</xServ>"
                + "<cUF>" + Servidores.getcUf() + "</cUF>"
                + "<ano>" + aa + "</ano>"
                + "<CNPJ>" + cnpj + "</CNPJ>"
                + "<mod>" + modelo + "</mod>"
                + "<serie>" + Integer.parseInt(serie.trim()) + "</serie>"
                + "<nNFIni>" + Integer.parseInt(nNFIni.trim()) + "</nNFIni>"
                + "<nNFFin>" + Integer.parseInt(nNFFin.trim()) + "</nNFFin>"
                + "<xJust>" + xJust + "</xJust>"
                + "</infInut></inutNFe>";
        // Model 65 files go under NFCeArq, and any other model under NFeArq.
        String pasta = ("65".equals(modelo) ? "NFCeArq" : "NFeArq") + "/inutilizadas/geradas/";
        new File(pasta).mkdirs();
        String arquivo = pasta + id + "-ped-inu.xml";
        Files.write(new File(arquivo).toPath(), xml.getBytes(StandardCharsets.ISO_8859_1));
        ArrayList<String> ret = new ArrayList<>();
        ret.add(arquivo);
        ret.add(id);
        ret.add(xml);
        return ret;
    }

    /**
     * Adds zeros on the left up to the given width; a longer value comes back unchanged.
     */
    private static String zeros(String valor, int tamanho) {
        String v = valor.trim();
        while (v.length() < tamanho) {
            v = "0" + v;
        }
        return v;
    }
}
