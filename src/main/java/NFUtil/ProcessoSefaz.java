/*
 * Subclasses call assinarArquivo, validarArquivo and enviar on one message in that order. enviar
 * wraps the payload, postar sends it and picks out the reply element, and unmarshal maps that
 * element to a generated JAXB type. The fields msg and xmlRetorno belong to each instance and are
 * overwritten call by call: msg carries signing failures and texts that subclasses set, and
 * xmlRetorno holds the serialized reply of the last enviar. The certificate path and password are
 * read from Servidores each time they are used, so a change takes effect on the next call.
 */
package NFUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.keyinfo.X509Data;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * What every NF-e/NFC-e web-service class does: sign a generated XML with the A1 certificate
 * (enveloped XML digital signature, RSA-SHA1 as the NF-e manual requires), validate it against
 * the schema, post it in a SOAP 1.2 envelope to the address Servidores gives and read the reply.
 */
public abstract class ProcessoSefaz {

    /**
     * This namespace is used to find elements, to build the wrapper roots and to remove duplicate
     * declarations.
     */
    public static final String NS_NFE = "http://www.portalfiscal.inf.br/nfe";

    /**
     * msg is not cleared on success, so read it only after a call has reported a failure.
     */
    protected String msg = "";
    /**
     * Holds the serialized reply of the last enviar call, without an XML declaration; subclasses
     * save it and extract parts from it.
     */
    protected String xmlRetorno = "";

    public String getMsg() {
        return msg;
    }

    /**
     * Signs the element tagAssinada (its Id attribute is the reference) of the XML in arquivo and
     * writes the result into pastaSaida. Returns the signed file, the signed XML and the digest
     * value; an empty list when it cannot sign (the reason is in getMsg).
     */
    protected List<String> assinarArquivo(String arquivo, String tagAssinada, String pastaSaida, String nomeArquivo) {
        List<String> ret = new ArrayList<>();
        try {
            // The file is read as ISO-8859-1, the charset gravar writes in, and parsed
            // namespace-aware so that getElementsByTagNameNS can find the tag.
            Document doc = lerDocumento(new String(Files.readAllBytes(new File(arquivo).toPath()), StandardCharsets.ISO_8859_1));
            KeyStore ks = carregarCertificado();
            String digestValue = assinar(doc, NS_NFE, tagAssinada, ks, Servidores.getSenha(), true);
            String xml = toXml(doc);
            // Creates the output folder if it is missing; if the folder already exists, the false
            // result of mkdirs is ignored.
            new File(pastaSaida).mkdirs();
            String saida = pastaSaida + nomeArquivo;
            // The signed file is written in UTF-8, while gravar writes ISO-8859-1.
            Files.write(new File(saida).toPath(), xml.getBytes(StandardCharsets.UTF_8));
            ret.add(saida);
            ret.add(xml);
            ret.add(digestValue);
        } catch (Exception e) {
            // Some exceptions have no message, so toString is used to keep at least the class
            // name.
            msg = e.getMessage() == null ? e.toString() : e.getMessage();
            // Any entries already added are dropped, so an empty list is the only sign of failure.
            ret.clear();
        }
        // On success the list holds three entries: index 0 the saved path, index 1 the signed XML
        // and index 2 the digest value.
        return ret;
    }

    /**
     * Validates the file against the schema xsd of the schema folder. Returns "1" or "0", the
     * schema name and the error message.
     */
    protected List<String> validarArquivo(String arquivo, String xsd) {
        List<String> ret = new ArrayList<>();
        try {
            // The xsd is looked up in the schema folder. If the file is missing, newSchema fails,
            // and the caller gets "0" instead of an exception.
            File schema = new File(Servidores.getPastaSchemas(), xsd);
            SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
            Validator v = sf.newSchema(schema).newValidator();
            // The first violation throws, so each call reports only one error.
            v.validate(new StreamSource(new File(arquivo)));
            ret.add("1");
            ret.add(xsd);
            ret.add("");
        } catch (Exception e) {
            ret.clear();
            ret.add("0");
            ret.add(xsd);
            ret.add("XML inválido (" + xsd + "): " + e.getMessage());
        }
        return ret;
    }

    /**
     * Posts xmlDados to the service and returns the reply message (the first element of the NF-e
     * namespace inside the SOAP body).
     */
    protected Element enviar(String modelo, String servico, String xmlDados) throws Exception {
        // Removes a leading XML declaration, because one cannot appear inside the SOAP body.
        String xml = xmlDados.replaceFirst("^<\\?xml[^>]*\\?>", "");
        // For distribution, nfeDadosMsg goes inside a nfeDistDFeInteresse element. Every other
        // service puts nfeDadosMsg directly in the body, with the service name in its namespace.
        String envelope = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">"
                + "<soap12:Body>"
                + ("NFeDistribuicaoDFe".equals(servico)
                ? "<nfeDistDFeInteresse xmlns=\"http://www.portalfiscal.inf.br/nfe/wsdl/NFeDistribuicaoDFe\"><nfeDadosMsg>" + xml + "</nfeDadosMsg></nfeDistDFeInteresse>"
                : "<nfeDadosMsg xmlns=\"http://www.portalfiscal.inf.br/nfe/wsdl/" + servico + "\">" + xml + "</nfeDadosMsg>")
                + "</soap12:Body></soap12:Envelope>";

        // The certificate is passed as a method reference, so it is loaded only when postar opens
        // an HTTPS connection.
        Element msgRetorno = postar(Servidores.getUrl(modelo, servico), envelope, NS_NFE, ProcessoSefaz::carregarCertificado, Servidores.getSenha());
        // xmlRetorno is set only after postar returns; if postar throws, it keeps the value from
        // the previous call.
        xmlRetorno = toXml(msgRetorno);
        return msgRetorno;
    }

    /**
     * What gives the A1 certificate, opened only when a connection needs it.
     */
    public interface Certificado {
        /**
         * postar calls this once for each HTTPS connection, and any exception it throws passes out
         * of postar.
         */
        KeyStore abrir() throws Exception;
    }

    /**
     * Signs the elements named tag of the namespace ns in doc (only the first one unless todos),
     * in place, with the private key and certificate of ks; returns the digest value of the last
     * one signed.
     */
    public static String assinar(Document doc, String ns, String tag, KeyStore ks, String senha, boolean todos) throws Exception {
        // Uses the first alias that has a private key entry.
        String alias = aliasChave(ks);
        PrivateKey chave = (PrivateKey) ks.getKey(alias, senha.toCharArray());
        X509Certificate cert = (X509Certificate) ks.getCertificate(alias);

        XMLSignatureFactory fac = XMLSignatureFactory.getInstance("DOM");
        List<Transform> transforms = new ArrayList<>();
        // The enveloped transform leaves the new Signature out of its own digest; inclusive C14N
        // then normalizes the element.
        transforms.add(fac.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null));
        transforms.add(fac.newTransform(CanonicalizationMethod.INCLUSIVE, (TransformParameterSpec) null));

        KeyInfoFactory kif = fac.getKeyInfoFactory();
        X509Data x509 = kif.newX509Data(Collections.singletonList(cert));
        KeyInfo ki = kif.newKeyInfo(Collections.singletonList(x509));

        String digestValue = "";
        NodeList elementos = doc.getElementsByTagNameNS(ns, tag);
        // With no element to sign, this throws, so assinarArquivo writes no file.
        if (elementos.getLength() == 0) {
            throw new Exception("Tag " + tag + " não encontrada");
        }
        for (int i = 0; i < (todos ? elementos.getLength() : 1); i++) {
            Element el = (Element) elementos.item(i);
            // Marks Id as an ID attribute so that the #Id reference resolves to this element.
            el.setIdAttribute("Id", true);
            Reference ref = fac.newReference("#" + el.getAttribute("Id"), fac.newDigestMethod(DigestMethod.SHA1, null), transforms, null, null);
            SignedInfo si = fac.newSignedInfo(fac.newCanonicalizationMethod(CanonicalizationMethod.INCLUSIVE, (C14NMethodParameterSpec) null),
                    fac.newSignatureMethod(SignatureMethod.RSA_SHA1, null), Collections.singletonList(ref));
            XMLSignature signature = fac.newXMLSignature(si, ki);
            // The Signature is appended as the last child of the signed element's parent, which
            // puts it outside the element it signs.
            signature.sign(new DOMSignContext(chave, el.getParentNode()));
            // The digest is overwritten on each pass, so with several elements the value returned
            // is that of the last one.
            digestValue = java.util.Base64.getEncoder().encodeToString(ref.getDigestValue());
        }
        return digestValue;
    }

    /**
     * Posts the SOAP 1.2 envelope to url (with the client certificate when the address is HTTPS)
     * and returns the reply message: the first element of the namespace ns inside the SOAP body.
     */
    public static Element postar(String url, String envelope, String ns, Certificado certificado, String senha) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        // Only HTTPS connections use the client certificate; with the default http base in
        // Servidores, no certificate is opened.
        if (con instanceof HttpsURLConnection) {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(certificado.abrir(), senha.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            // Null trust managers leave the JVM's default trust store in charge of checking the
            // server certificate.
            ssl.init(kmf.getKeyManagers(), null, null);
            ((HttpsURLConnection) con).setSSLSocketFactory(ssl.getSocketFactory());
        }
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        // Allows 15 seconds to connect and 30 to read; a timeout throws out to the caller.
        con.setConnectTimeout(15000);
        con.setReadTimeout(30000);
        con.setRequestProperty("Content-Type", "application/soap+xml; charset=utf-8");
        try (OutputStream out = con.getOutputStream()) {
            out.write(envelope.getBytes(StandardCharsets.UTF_8));
        }
        // From status 400 on, the error stream is read, so a body sent with an error status is
        // still parsed.
        InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
        String resposta = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        in.close();
        Document doc = lerDocumento(resposta);
        // Only the SOAP 1.2 Body namespace is searched.
        Element body = (Element) doc.getElementsByTagNameNS("http://www.w3.org/2003/05/soap-envelope", "Body").item(0);
        // A Body that holds no element of namespace ns, such as a SOAP Fault, leaves msgRetorno
        // null and leads to the exception below.
        Element msgRetorno = body == null ? null : primeiro(body, ns);
        if (msgRetorno == null) {
            throw new Exception("Resposta sem mensagem da SEFAZ (HTTP " + con.getResponseCode() + ")");
        }
        return msgRetorno;
    }

    /**
     * Searches depth-first in document order and returns the first element of namespace ns; it
     * does not search inside an element that already matches.
     */
    private static Element primeiro(Node no, String ns) {
        for (Node n = no.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                if (ns.equals(n.getNamespaceURI())) {
                    return (Element) n;
                }
                Element e = primeiro(n, ns);
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /**
     * Builds a new JAXB context on each call. Passing the type lets a root element without an
     * XmlRootElement mapping be unmarshalled.
     */
    public static <T> T unmarshal(Element el, Class<T> tipo) throws Exception {
        Unmarshaller u = JAXBContext.newInstance(tipo).createUnmarshaller();
        return u.unmarshal(new DOMSource(el), tipo).getValue();
    }

    protected static KeyStore carregarCertificado() throws Exception {
        // Loads a PKCS12 store; the same password opens both the store and the key.
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(Servidores.getCertificado())) {
            ks.load(in, Servidores.getSenha().toCharArray());
        }
        return ks;
    }

    private static String aliasChave(KeyStore ks) throws Exception {
        Enumeration<String> aliases = ks.aliases();
        while (aliases.hasMoreElements()) {
            String a = aliases.nextElement();
            if (ks.isKeyEntry(a)) {
                return a;
            }
        }
        throw new Exception("Certificado sem chave privada");
    }

    /**
     * Namespace awareness is needed because every lookup in this class is by namespace.
     */
    public static Document lerDocumento(String xml) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        return dbf.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    }

    public static String toXml(Node no) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        // Leaves out the XML declaration so the text can go inside other XML, such as the SOAP
        // body or a proc wrapper.
        t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        StringWriter sw = new StringWriter();
        t.transform(new DOMSource(no), new StreamResult(sw));
        return sw.toString();
    }

    /**
     * The first element named tag (NF-e namespace) of xml, as text.
     */
    protected static String extrair(String xml, String tag) throws Exception {
        Document doc = lerDocumento(xml);
        // Only the first matching element is taken; if there is none, the result is an empty
        // string, not an exception.
        Node n = doc.getElementsByTagNameNS(NS_NFE, tag).item(0);
        return n == null ? "" : toXml(n);
    }

    protected static String gravar(String pasta, String nome, String xml) throws Exception {
        // An existing file with the same name is overwritten.
        new File(pasta).mkdirs();
        String caminho = pasta + nome;
        Files.write(new File(caminho).toPath(), xml.getBytes(StandardCharsets.ISO_8859_1));
        return caminho;
    }

    /** Now, as the layout writes it: offset always as +hh:mm (never "Z"). */
    public static String dataHoraAgora() {
        // The xxx pattern writes +00:00 for UTC, where XXX would write Z.
        return java.time.OffsetDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx"));
    }
}
