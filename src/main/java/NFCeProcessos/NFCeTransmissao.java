package NFCeProcessos;

import NFUtil.ProcessoSefaz;
import br.inf.portalfiscal.nfe.TRetEnviNFe;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Sends an NFC-e (model 65) to NFeAutorizacao4 of the NFC-e environment. A transport failure does
 * not throw: transmitir returns null, isFluxoConcluido is false and getMsg tells why, so the caller
 * can fall back to contingency. A reply that arrives but cannot be read also returns null, with
 * isFluxoConcluido true, since the note may already be authorized.
 */
public class NFCeTransmissao extends ProcessoSefaz {

    private String xmlNFeProc = "";
    private boolean fluxoConcluido = false;

    /**
     * Set by assinar. It is empty when signing returned nothing, and then inseriTagQrCode writes
     * no file.
     */
    private String arquivoAssinado = "";

    public List<String> assinar(String arquivo, String numero) {
        List<String> ret = assinarArquivo(arquivo, "infNFe", "NFCeArq/envio/assinada/", numero + "-nfce-assinada.xml");
        arquivoAssinado = ret.isEmpty() ? "" : ret.get(0);
        return ret;
    }

    public List<String> validar(String arquivo) {
        return validarArquivo(arquivo, "enviNFe_v4.00.xsd");
    }

    /**
     * Fills the QR code of infNFeSupl (after infNFe, outside the signed part) and writes the result
     * over the signed file too, so the file validated is the one sent.
     */
    public String inseriTagQrCode(String xmlAssinado, String qrCode, String numero) {
        String qr = "<qrCode><![CDATA[" + qrCode + "]]></qrCode>";
        String xml;
        // Either form of an empty qrCode tag is filled in place. Otherwise a whole infNFeSupl is
        // added after </infNFe>, with urlChave set to the QR text before the first "?".
        if (xmlAssinado.contains("<qrCode/>") || xmlAssinado.contains("<qrCode></qrCode>")) {
            xml = xmlAssinado.replace("<qrCode/>", qr).replace("<qrCode></qrCode>", qr);
        } else {
            String urlChave = qrCode == null ? "" : qrCode.split("\\?")[0];
            xml = xmlAssinado.replace("</infNFe>", "</infNFe><infNFeSupl>" + qr + "<urlChave>" + urlChave + "</urlChave></infNFeSupl>");
        }
        try {
            if (!arquivoAssinado.isEmpty()) {
                // A write failure is only kept in msg. The returned XML still carries the QR code.
                java.nio.file.Files.write(new java.io.File(arquivoAssinado).toPath(), xml.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
        } catch (java.io.IOException e) {
            msg = e.getMessage();
        }
        return xml;
    }

    public TRetEnviNFe transmitir(String xmlAssinado, String numero, String chave) {
        // The reset keeps a failed call from reporting an earlier call's success.
        fluxoConcluido = false;
        Element ret = null;
        try {
            ret = enviar("65", "NFeAutorizacao4", xmlAssinado);
            try {
                // A failure to save the reply is recorded in msg and does not stop reading it.
                gravar("NFCeArq/envio/retorno/", numero + "-" + chave + "-ret.xml", xmlRetorno);
            } catch (Exception eg) {
                msg = eg.getMessage();
            }
            TRetEnviNFe retorno = unmarshal(ret, TRetEnviNFe.class);
            // nfeProc is built only when protNFe comes back. Otherwise xmlNFeProc keeps its
            // previous value ("" at first).
            if (retorno.getProtNFe() != null) {
                try {
                    xmlNFeProc = "<nfeProc xmlns=\"" + NS_NFE + "\" versao=\"4.00\">" + extrair(xmlAssinado, "NFe").replace(" xmlns=\"" + NS_NFE + "\"", "")
                            + extrair(xmlRetorno, "protNFe").replace(" xmlns=\"" + NS_NFE + "\"", "") + "</nfeProc>";
                } catch (Exception ex) {
                    msg = "Falha ao montar o nfeProc: " + ex.getMessage();
                }
            }
            // This is true whenever the reply was read, whatever status it carries.
            fluxoConcluido = true;
            return retorno;
        } catch (Exception e) {
            // A non-null ret means the reply arrived, so the failure came from reading it.
            if (ret != null) {
                fluxoConcluido = true;
                msg = "Retorno da SEFAZ recebido, mas não interpretado: " + e.getMessage();
                return null;
            }
            msg = "Falha na comunicação com a SEFAZ: " + e.getMessage();
            return null;
        }
    }

    public boolean isFluxoConcluido() {
        return fluxoConcluido;
    }

    public String getXmlNFeProc() {
        return xmlNFeProc;
    }
}
