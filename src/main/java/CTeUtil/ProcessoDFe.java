package CTeUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;
import javax.xml.XMLConstants;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;
import NFUtil.ProcessoSefaz;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * What every CT-e and MDF-e web-service class does, as the NF-e classes do it (NFUtil.ProcessoSefaz)
 * but in the document's own namespace: sign a generated XML with the A1 certificate, validate it,
 * post it in a SOAP 1.2 envelope and read the reply.
 */
public abstract class ProcessoDFe {

    /**
     * Set only when signing fails and never cleared on success, so it is meaningful only right
     * after an empty list from assinarArquivo.
     */
    protected String msg = "";
    /**
     * Reply message of the last successful enviar. Subclasses save and parse it right after each
     * call.
     */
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
            // Read as ISO-8859-1 to match CTeUtils.saveXml. The signed result is then written as
            // UTF-8 by gravar.
            Document doc = ProcessoSefaz.lerDocumento(new String(Files.readAllBytes(new File(arquivo).toPath()), StandardCharsets.ISO_8859_1));
            String digestValue = ProcessoSefaz.assinar(doc, getNamespace(), tagAssinada, carregarCertificado(), getSenha(), false);
            String xml = ProcessoSefaz.toXml(doc);
            String saida = gravar(pastaSaida, nomeArquivo, xml);
            ret.add(saida);
            ret.add(xml);
            ret.add(digestValue);
        } catch (Exception e) {
            msg = e.getMessage() == null ? e.toString() : e.getMessage();
            // Clearing drops any partial result, because an empty list is the only failure signal
            // callers check.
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
            // With no xsd file only the namespace and the presence of a signature are checked, so
            // a wrong element or value passes here.
            if (schema.isFile()) {
                SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(schema).newValidator().validate(new StreamSource(new File(arquivo)));
            } else {
                // UTF-8 here matches gravar, which writes the signed file. The schema branch lets
                // the parser take the charset from the file itself.
                Document doc = ProcessoSefaz.lerDocumento(new String(Files.readAllBytes(new File(arquivo).toPath()), StandardCharsets.UTF_8));
                if (!getNamespace().equals(doc.getDocumentElement().getNamespaceURI())) {
                    throw new Exception("namespace " + doc.getDocumentElement().getNamespaceURI() + " em vez de " + getNamespace());
                }
                // Any ds:Signature anywhere in the document is enough. It is only counted, not
                // verified.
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
        // Strips a leading XML declaration, which may not appear inside the SOAP body. Only one at
        // the very start of the string is removed.
        String xml = xmlDados.replaceFirst("^<\\?xml[^>]*\\?>", "");
        // With compactar the element carries Base64 of the gzip of the UTF-8 bytes, not the XML
        // text.
        String dados = compactar ? Base64.getEncoder().encodeToString(gzip(xml)) : xml;
        String wsdl = getNamespace() + "/wsdl/" + servico;
        String envelope = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">"
                + cabecalho(servico)
                + "<soap12:Body><" + elemento + " xmlns=\"" + wsdl + "\">" + dados + "</" + elemento + "></soap12:Body></soap12:Envelope>";

        // The certificate is passed as a loader method, not as an already loaded KeyStore.
        Element msgRetorno = ProcessoSefaz.postar(getUrl(servico), envelope, getNamespace(), this::carregarCertificado, getSenha());
        // Assigned only after postar returns. If the post throws, xmlRetorno keeps the previous
        // reply.
        xmlRetorno = ProcessoSefaz.toXml(msgRetorno);
        return msgRetorno;
    }

    protected static <T> T unmarshal(Element el, Class<T> tipo) throws Exception {
        return ProcessoSefaz.unmarshal(el, tipo);
    }

    /**
     * Reads the PKCS12 file on every call. An empty path or a wrong password makes it throw.
     */
    private KeyStore carregarCertificado() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(getCertificado())) {
            ks.load(in, getSenha().toCharArray());
        }
        return ks;
    }

    /** The first element named tag (document namespace) of xml, as text without its namespace declaration. */
    protected String extrair(String xml, String tag) throws Exception {
        // Only the first match is taken. With none, "" is returned, so a reply without protCTe
        // yields a document missing it rather than an error.
        Node n = ProcessoSefaz.lerDocumento(xml).getElementsByTagNameNS(getNamespace(), tag).item(0);
        // Removes only the default namespace declaration, so the fragment inherits the namespace
        // from the wrapping element. A prefixed declaration is left in place.
        return n == null ? "" : ProcessoSefaz.toXml(n).replace(" xmlns=\"" + getNamespace() + "\"", "");
    }

    protected static String gravar(String pasta, String nome, String xml) throws Exception {
        new File(pasta).mkdirs();
        // pasta must end in '/', because the name is appended directly, e.g. "CTeArq/consultas/" +
        // "K-sit.xml".
        String caminho = pasta + nome;
        // Always UTF-8, and it overwrites any existing file of the same name.
        Files.write(new File(caminho).toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return caminho;
    }

    /** Now, as the layout writes it: offset always as +hh:mm (never "Z"). */
    protected static String dataHoraAgora() {
        return ProcessoSefaz.dataHoraAgora();
    }

    private static byte[] gzip(String xml) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            // Closing the stream before toByteArray writes the gzip trailer. Reading earlier would
            // give a truncated stream.
            gz.write(xml.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }
}
