/*
 * Not a stand-in itself: what the two SEFAZ stand-ins (SefazStandIn for NF-e and NFC-e,
 * SefazDFeStandIn for CT-e and MDF-e) share: their loopback listener, which reads each SOAP 1.2
 * message, has the stand-in answer it and wraps the answer (or a Sender fault with the error, 500)
 * in a SOAP envelope; the check of an XML signature against the certificate in it; the access
 * key's check digit; and the XML reading and writing both use.
 */
package SefazStub;

import StandIn.ServidorLocal;

import com.sun.net.httpserver.HttpExchange;
import java.io.StringReader;
import java.io.StringWriter;
import java.security.Key;
import java.security.cert.X509Certificate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import javax.xml.crypto.AlgorithmMethod;
import javax.xml.crypto.KeySelector;
import javax.xml.crypto.KeySelectorException;
import javax.xml.crypto.KeySelectorResult;
import javax.xml.crypto.XMLCryptoContext;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.X509Data;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public abstract class SefazComum {

    private static final String DS = "http://www.w3.org/2000/09/xmldsig#";

    private ServidorLocal server;

    public void iniciar(int porta) throws Exception {
        server = new ServidorLocal(porta).servir("/", this::atender).iniciar();
    }

    public void parar() {
        if (server != null) {
            server.parar();
        }
    }

    /** The content of the SOAP body answering the message corpo sent to the web service servico. */
    protected abstract String responder(String corpo, String servico) throws Exception;

    private synchronized void atender(HttpExchange ex) {
        String resposta;
        int http = 200;
        try {
            resposta = envelope(responder(ServidorLocal.corpo(ex), ex.getRequestURI().getPath().replaceAll(".*/", "")));
        } catch (Exception e) {
            http = 500;
            resposta = envelope("<soap12:Fault><soap12:Code><soap12:Value>soap12:Sender</soap12:Value></soap12:Code><soap12:Reason><soap12:Text xml:lang=\"pt\">" + esc(String.valueOf(e.getMessage())) + "</soap12:Text></soap12:Reason></soap12:Fault>");
        }
        try {
            ServidorLocal.responder(ex, http, "application/soap+xml; charset=utf-8", resposta);
        } catch (Exception ignored) {
            ex.close();
        }
    }

    // ---------------------------------------------------------------- signature
    /** The Signature next to the signed element must reference it and verify with its certificate. */
    static boolean assinaturaValida(Element pai, Element assinado) {
        try {
            Element sig = null;
            for (Node n = pai.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element && DS.equals(n.getNamespaceURI()) && "Signature".equals(n.getLocalName())) {
                    sig = (Element) n;
                }
            }
            if (sig == null) {
                return false;
            }
            assinado.setIdAttribute("Id", true);
            // Unlike SEFAZ, which also checks the certificate's chain and that it belongs to the
            // issuer, this only checks that the signature verifies with the certificate carried in
            // it.
            DOMValidateContext ctx = new DOMValidateContext(new KeySelector() {
                @Override
                public KeySelectorResult select(KeyInfo keyInfo, Purpose purpose, AlgorithmMethod method, XMLCryptoContext context) throws KeySelectorException {
                    for (Object o : keyInfo.getContent()) {
                        if (o instanceof X509Data) {
                            for (Object c : ((X509Data) o).getContent()) {
                                if (c instanceof X509Certificate) {
                                    final Key k = ((X509Certificate) c).getPublicKey();
                                    return () -> k;
                                }
                            }
                        }
                    }
                    throw new KeySelectorException("Sem certificado");
                }
            }, sig);
            ctx.setProperty("org.jcp.xml.dsig.secureValidation", Boolean.FALSE);
            XMLSignature signature = XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(ctx);
            String uri = signature.getSignedInfo().getReferences().get(0).getURI();
            return ("#" + assinado.getAttribute("Id")).equals(uri) && signature.validate(ctx);
        } catch (Exception e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- helpers
    /** Check digit of the first 43 digits of an access key, -1 when they are not 43 digits. */
    static int dv(String chave43) {
        if (!chave43.matches("\\d{43}")) {
            return -1;
        }
        int soma = 0, peso = 2;
        for (int i = chave43.length() - 1; i >= 0; i--) {
            soma += (chave43.charAt(i) - '0') * peso;
            peso = peso == 9 ? 2 : peso + 1;
        }
        int d = 11 - soma % 11;
        return d >= 10 ? 0 : d;
    }

    static String zeros(String v, int n) {
        StringBuilder s = new StringBuilder(v == null ? "" : v);
        while (s.length() < n) {
            s.insert(0, '0');
        }
        return s.toString();
    }

    // The SEFAZ answers in Brasília time, whatever this JVM's zone
    static String agora() {
        return OffsetDateTime.now(ZoneId.of("America/Sao_Paulo")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx"));
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap12:Envelope xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\"><soap12:Body>" + body + "</soap12:Body></soap12:Envelope>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static Document ler(String xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    }

    static String xml(Node n) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringWriter sw = new StringWriter();
        t.transform(new DOMSource(n), new StreamResult(sw));
        return sw.toString();
    }

    static Element filho(Element pai, String nome) {
        if (pai == null) {
            return null;
        }
        for (Node n = pai.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && nome.equals(n.getLocalName())) {
                return (Element) n;
            }
        }
        return null;
    }

    /** Text of the first descendant named nome, or "". */
    static String texto(Element pai, String nome) {
        if (pai == null) {
            return "";
        }
        NodeList l = pai.getElementsByTagNameNS("*", nome);
        return l.getLength() == 0 ? "" : l.item(0).getTextContent().trim();
    }
}
