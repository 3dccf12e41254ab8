/*
 * Both public methods go through preencher, which parses the XML into a DOM and fills the compiled
 * report from it; dacte opens the result in a viewer window and gerarPDF exports it to bytes. The
 * report and its subreports are read from the rel folder under the working directory.
 */
package Cte;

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

/**
 * Fills the dacteR.jasper report (DACTE) from a cteProc XML string, for on-screen viewing or as PDF
 * bytes, the way MdfeImpressao fills the DAMDFE. The CT-e is the report's one row.
 */
public class CteImpressao {

    /**
     * XPath of the record node; a document whose root is not cteProc gives no rows.
     */
    private static final String REGISTRO = "/cteProc/CTe/infCte";

    public void dacte(String cteProc) throws Exception {
        // false keeps closing the viewer window from exiting the whole application.
        JasperViewer jv = new JasperViewer(preencher(cteProc), false);
        jv.setTitle("LC DACTE (Documento Auxiliar do Conhecimento de Transporte Eletronico)");
        jv.setSize(999, 500);
        jv.setVisible(true);
    }

    public byte[] gerarPDF(String xml) throws Exception {
        ByteArrayOutputStream pdfStream = new ByteArrayOutputStream();
        JasperExportManager.exportReportToPdfStream(preencher(xml), pdfStream);
        return pdfStream.toByteArray();
    }

    private JasperPrint preencher(String xml) throws Exception {
        Map<String, Object> param = new HashMap<>();
        param.put("Logo", CyroDor_2.getLogo().getImage());
        // Subreport folder with a trailing slash, for the report to append file names to.
        param.put("url_sub", System.getProperty("user.dir") + "/rel/");
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // With DOCTYPE declarations rejected, any document that carries one makes parse throw
        // instead of being loaded.
        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        DocumentBuilder db = dbf.newDocumentBuilder();
        Document doc = db.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        return JasperFillManager.fillReport(System.getProperty("user.dir") + "/rel/dacteR.jasper", param, new JRXmlDataSource(doc, REGISTRO));
    }
}
