package Etiqueta;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.awt.Dialog;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;
import org.w3c.dom.Document;

/**
 * Builds a label report at run time from a generated JRXML document, compiles it in memory and
 * shows it in a non-modal viewer.
 */
public class EtiquetaImpressao extends GenericDAO {

    private EtiquetaFuncoes etiquetaFuncoes = new EtiquetaFuncoes();

    /*
        Realiza a impressão personalizada da etiqueta.
     */
    public void etiquetaPersonalizada2(Etiqueta_2 etiqueta, ArrayList<EtiquetaTemp> lista) throws Exception {

        // Must run before the fill, since the report query reads the temporary table built from
        // this list.
        criaTabelaTemporaria2(lista);

        HashMap<String, Object> parametros = new HashMap<String, Object>();

        parametros.put("data_emissao", Funcoes.getDataPC());
        parametros.put("empresa_nome", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("empresa_logo", etiquetaFuncoes.converteImage(CyroDor_2.getLogo().getImage()));

        ByteArrayOutputStream viewerInputStream = new ByteArrayOutputStream();
        Document gerarDocumentJasper;
        // The layout comes from etiqueta's own item list, not from the list argument passed in.
        gerarDocumentJasper = gerarDocumentJasper(etiqueta, etiqueta.getLista()); // retorna um document
        TransformerFactory conversorFactory = TransformerFactory.newInstance();
        Transformer conversor = conversorFactory.newTransformer();
        conversor.setOutputProperty(OutputKeys.INDENT, "yes");
        StringWriter escritor = new StringWriter();
        conversor.transform(new DOMSource(gerarDocumentJasper), new StreamResult(escritor));
        String xmlString = escritor.toString();

        // Uses the platform default charset, so the bytes must match the encoding the transformer
        // wrote in the XML header.
        InputStream converteDocumentParaInputStream = new ByteArrayInputStream(xmlString.getBytes());

        // The compiled report stays in memory; viewerInputStream holds its bytes, not viewer data.
        JasperCompileManager.compileReportToStream(converteDocumentParaInputStream, viewerInputStream); // gera o jasper
        JasperPrint fillReport;
        fillReport = JasperFillManager.fillReport(
                new ByteArrayInputStream(viewerInputStream.toByteArray()), // carrega o jasper
                parametros, 
                new GenericDAO().getConnection()
        );
        
        // false keeps closing the viewer from exiting the whole application.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle(etiqueta.getId() + "-" + etiqueta.getNome()); 
        // Excluded from modality so the viewer stays usable while a modal dialog is open.
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setSize(900, 500);
        ver.setLocationRelativeTo(null);
        ver.setVisible(true);
         
    }

}
