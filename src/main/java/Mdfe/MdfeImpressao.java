/*
 * Renders the DAMDFE Jasper report from an MDF-e XML string, either in an on-screen viewer
 * (damdfe) or as PDF bytes (gerarPDF). Both fill the compiled template ./rel/damdfeR.jasper with a
 * logo and a sub-report folder parameter. Each report record is one infMunDescarga element under
 * /mdfeProc/MDFe/infMDFe/infDoc. Paths are resolved against the working directory, so the rel
 * folder must be located there.
 */
package Mdfe;

import CyroDor.CyroDor_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRXmlDataSource;
import net.sf.jasperreports.view.JasperViewer;

import org.w3c.dom.Document;

public class MdfeImpressao {
    /**
     * Sub-report folder passed to the report.
     */
    private String url_sub = (System.getProperty("user.dir")+"/rel/");
    public void damdfe(String mdfeProc) throws Exception {
        final Map<String, Object> param = new HashMap<>();            
        param.put("Logo", CyroDor_2.getLogo().getImage());
        param.put("url_sub", url_sub);
        // JRXmlDataSource reads the XML directly from its UTF-8 bytes, with no DOM step and no
        // DOCTYPE restriction.
        final JRXmlDataSource xmlDataSource =
              new JRXmlDataSource(new ByteArrayInputStream(mdfeProc.getBytes("UTF-8")),
                    "/mdfeProc/MDFe/infMDFe/infDoc/infMunDescarga");
        final String arquivoJasper = "./rel/damdfeR.jasper";
        
        final JasperPrint jp = JasperFillManager.fillReport(arquivoJasper,param,xmlDataSource);
        // Passing false keeps the JVM running when the viewer window is closed.
        JasperViewer jv = new JasperViewer(jp,false);
        jv.setTitle("LC DAMDFE (Manifesto de Documentos Fiscais Eletronico)");
        jv.setSize(999, 500);
        jv.setVisible(true);
    }
    
    /**
     * Returns the report as PDF bytes. Here the string is encoded as UTF-8, as in damdfe. The XML
     * is parsed into a DOM first, using the same record path as damdfe.
     */
    public byte[] gerarPDF(String xml) throws Exception {
        Map<String, Object> param = new HashMap<>();
        param.put("Logo", CyroDor_2.getLogo().getImage());
        param.put("url_sub", (System.getProperty("user.dir")+"/rel/"));

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Bloqueia DOCTYPE para evitar entidades externas
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder db = dbf.newDocumentBuilder();
            ByteArrayInputStream xmlStream = new ByteArrayInputStream(xml.getBytes("UTF-8"));
            Document doc = db.parse(xmlStream);
            String recordPath = "/mdfeProc/MDFe/infMDFe/infDoc/infMunDescarga";

        String arquivoJasper = "./rel/damdfeR.jasper";

        // Built from the parsed Document, so the record XPath is evaluated on the DOM instead of a
        // byte stream.
        JRXmlDataSource xmlDataSource = new JRXmlDataSource(doc,recordPath);
        JasperPrint rel = JasperFillManager.fillReport(arquivoJasper, param, xmlDataSource);

        ByteArrayOutputStream pdfStream = new ByteArrayOutputStream();
        JasperExportManager.exportReportToPdfStream(rel, pdfStream);

        return pdfStream.toByteArray();
    }
   
}
