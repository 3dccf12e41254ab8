package CTeUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.GZIPOutputStream;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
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
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;
import NFUtil.ProcessoSefaz;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * What every CT-e and MDF-e web-service class does, as the NF-e classes do it (NFUtil.ProcessoSefaz)
 * but in the document's own namespace: sign a generated XML with the A1 certificate, validate it,
 * post it in a SOAP 1.2 envelope and read the reply.
 */
public abstract class ProcessoDFe {

    protected String msg = "";
    protected String xmlRetorno = "";

    /** Namespace of the document: http://www.portalfiscal.inf.br/cte or .../mdfe. */
    protected abstract String getNamespace();

    protected abstract String getCertificado();

    protected abstract String getSenha();

    /** Address of a service of this document. */
    protected abstract String getUrl(String servico);

    /** Folder of the document's schemas. */
    protected abstract String getPastaSchemas();

    /** SOAP header of the message, "" when the service takes none. */
    protected String cabecalho(String servico) {
        return "";
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Signs the element tagAssinada (its Id attribute is the reference) of the XML in arquivo and
     * writes the result into pastaSaida. Returns the signed file, the signed XML and the digest
     * value; an empty list when it cannot sign (the reason is in getMsg).
     */
    protected ArrayList<String> assinarArquivo(String arquivo, String tagAssinada, String pastaSaida, String nomeArquivo) {
        ArrayList<String> ret = new ArrayList<>();
        try {
            Document doc = ProcessoSefaz.lerDocumento(new String(Files.readAllBytes(new File(arquivo).toPath()), StandardCharsets.ISO_8859_1));
            KeyStore ks = carregarCertificado();
            String alias = aliasChave(ks);
            PrivateKey chave = (PrivateKey) ks.getKey(alias, getSenha().toCharArray());
            X509Certificate cert = (X509Certificate) ks.getCertificate(alias);

            XMLSignatureFactory fac = XMLSignatureFactory.getInstance("DOM");
            List<Transform> transforms = new ArrayList<>();
            transforms.add(fac.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null));
            transforms.add(fac.newTransform(CanonicalizationMethod.INCLUSIVE, (TransformParameterSpec) null));
            KeyInfoFactory kif = fac.getKeyInfoFactory();
            KeyInfo ki = kif.newKeyInfo(Collections.singletonList(kif.newX509Data(Collections.singletonList(cert))));

            NodeList elementos = doc.getElementsByTagNameNS(getNamespace(), tagAssinada);
            if (elementos.getLength() == 0) {
                msg = "Tag " + tagAssinada + " não encontrada";
                return ret;
            }
            Element el = (Element) elementos.item(0);
            el.setIdAttribute("Id", true);
            Reference ref = fac.newReference("#" + el.getAttribute("Id"), fac.newDigestMethod(DigestMethod.SHA1, null), transforms, null, null);
            SignedInfo si = fac.newSignedInfo(fac.newCanonicalizationMethod(CanonicalizationMethod.INCLUSIVE, (C14NMethodParameterSpec) null),
                    fac.newSignatureMethod(SignatureMethod.RSA_SHA1, null), Collections.singletonList(ref));
            XMLSignature signature = fac.newXMLSignature(si, ki);
            signature.sign(new DOMSignContext(chave, el.getParentNode()));
            String xml = ProcessoSefaz.toXml(doc);
            String saida = gravar(pastaSaida, nomeArquivo, xml);
            ret.add(saida);
            ret.add(xml);
            ret.add(Base64.getEncoder().encodeToString(ref.getDigestValue()));
        } catch (Exception e) {
            msg = e.getMessage() == null ? e.toString() : e.getMessage();
            ret.clear();
        }
        return ret;
    }

    /**
     * Validates the file against the schema xsd of the schema folder. The CT-e and MDF-e schemas
     * are not shipped with the program: when the folder does not hold xsd, the file is checked to
     * be well-formed, in the document's namespace and signed. Returns "1" or "0", the schema name
     * and the error message.
     */
    protected ArrayList<String> validarArquivo(String arquivo, String xsd) {
        ArrayList<String> ret = new ArrayList<>();
        try {
            File schema = new File(getPastaSchemas(), xsd);
            if (schema.isFile()) {
                SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(schema).newValidator().validate(new StreamSource(new File(arquivo)));
            } else {
                Document doc = ProcessoSefaz.lerDocumento(new String(Files.readAllBytes(new File(arquivo).toPath()), StandardCharsets.UTF_8));
                if (!getNamespace().equals(doc.getDocumentElement().getNamespaceURI())) {
                    throw new Exception("namespace " + doc.getDocumentElement().getNamespaceURI() + " em vez de " + getNamespace());
                }
                if (doc.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature").getLength() == 0) {
                    throw new Exception("documento sem assinatura");
                }
            }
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
     * Posts xmlDados to the service inside elemento (cteDadosMsg / mdfeDadosMsg of the service's
     * wsdl namespace); compactar sends it gzip-compressed in Base64, as the synchronous reception
     * services take it. Returns the reply message (the first element of the document's namespace
     * inside the SOAP body).
     */
    protected Element enviar(String servico, String elemento, String xmlDados, boolean compactar) throws Exception {
        String xml = xmlDados.replaceFirst("^<\\?xml[^>]*\\?>", "");
        String dados = compactar ? Base64.getEncoder().encodeToString(gzip(xml)) : xml;
        String wsdl = getNamespace() + "/wsdl/" + servico;
        String envelope = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">"
                + cabecalho(servico)
                + "<soap12:Body><" + elemento + " xmlns=\"" + wsdl + "\">" + dados + "</" + elemento + "></soap12:Body></soap12:Envelope>";

        HttpURLConnection con = (HttpURLConnection) new URL(getUrl(servico)).openConnection();
        if (con instanceof HttpsURLConnection) {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(carregarCertificado(), getSenha().toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            ((HttpsURLConnection) con).setSSLSocketFactory(ssl.getSocketFactory());
        }
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setConnectTimeout(15000);
        con.setReadTimeout(30000);
        con.setRequestProperty("Content-Type", "application/soap+xml; charset=utf-8");
        try (OutputStream out = con.getOutputStream()) {
            out.write(envelope.getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
        String resposta = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        in.close();
        Document doc = ProcessoSefaz.lerDocumento(resposta);
        Element body = (Element) doc.getElementsByTagNameNS("http://www.w3.org/2003/05/soap-envelope", "Body").item(0);
        Element msgRetorno = body == null ? null : primeiro(body, getNamespace());
        if (msgRetorno == null) {
            throw new Exception("Resposta sem mensagem da SEFAZ (HTTP " + con.getResponseCode() + ")");
        }
        xmlRetorno = ProcessoSefaz.toXml(msgRetorno);
        return msgRetorno;
    }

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

    protected static <T> T unmarshal(Element el, Class<T> tipo) throws Exception {
        return JAXBContext.newInstance(tipo).createUnmarshaller().unmarshal(new DOMSource(el), tipo).getValue();
    }

    private KeyStore carregarCertificado() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(getCertificado())) {
            ks.load(in, getSenha().toCharArray());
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

    /** The first element named tag (document namespace) of xml, as text without its namespace declaration. */
    protected String extrair(String xml, String tag) throws Exception {
        Node n = ProcessoSefaz.lerDocumento(xml).getElementsByTagNameNS(getNamespace(), tag).item(0);
        return n == null ? "" : ProcessoSefaz.toXml(n).replace(" xmlns=\"" + getNamespace() + "\"", "");
    }

    protected static String gravar(String pasta, String nome, String xml) throws Exception {
        new File(pasta).mkdirs();
        String caminho = pasta + nome;
        Files.write(new File(caminho).toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return caminho;
    }

    /** Now, as the layout writes it: offset always as +hh:mm (never "Z"). */
    protected static String dataHoraAgora() {
        return java.time.OffsetDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx"));
    }

    private static byte[] gzip(String xml) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(xml.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }
}
