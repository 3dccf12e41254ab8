/*
 * Builds JasperReports output and either shows it in a JasperViewer window or returns it as PDF
 * bytes. danfe and gerarPDF fill danfeR.jasper from XML, with one record per det element under
 * /nfeProc/NFe/infNFe. danfePreVisualizar and danfeCce instead fill other report files from a
 * GenericDAO JDBC connection, keyed by an id parameter. Every method puts the image from
 * CyroDor_2.getLogo() into its parameters, and the report files are found in a rel folder under
 * the working directory.
 */
package Nfe;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import java.awt.Dialog;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRXmlDataSource;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.commons.collections.map.HashedMap;
import org.w3c.dom.Document;

public class NfeImpressao {

	// DANFE DEPOIS DE TRANSMITIDO À SEFAZ JÁ POSSUI NÚMERO DE AUTORIZAÇÃO ( XML COM <nfeProc> )
	public void danfe(Nfe_2 nfe) throws Exception {
		// Key names such as "Logo", "url_sub" and "situacao" must match the parameter names
		// declared in danfeR.jasper, and they differ from the keys the other viewer methods use.
		HashMap mapa = new HashMap();
		mapa.put("Logo", CyroDor_2.getLogo().getImage());
		// The trailing slash is passed to the report exactly as built here.
		mapa.put("url_sub", System.getProperty("user.dir") + "/rel/");
		mapa.put("situacao", nfe.getSituacao());
		// The XML text is encoded as UTF-8 before the data source reads it. A document whose root
		// is not nfeProc matches no det records, so the report is filled with no rows.
		JRXmlDataSource xml = new JRXmlDataSource(new ByteArrayInputStream(nfe.getXml().getBytes("UTF-8")),
				"/nfeProc/NFe/infNFe/det");
		// "./rel/" is resolved against the process working directory, which is where the methods
		// that use user.dir also look.
		JasperPrint jp = JasperFillManager.fillReport("./rel/danfeR.jasper", mapa, xml);
		// The false argument means closing this viewer does not exit the application.
		JasperViewer jv = new JasperViewer(jp, false);
		jv.setTitle("LC DANFE - Visualizador de documento fiscal eletrônica");
		jv.setSize(1050, 500);
		// APPLICATION_EXCLUDE keeps the viewer usable while any modal dialog of the application is
		// open.
		jv.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
		jv.setVisible(true);
	}

	// DANFE ANTES DE TRANSMITIDO À SEFAZ ( XML COM <NFe> ) SEM A RESPOSTA DA SEFAZ
	public void danfePreVisualizar(int id_nfe) throws Exception {
		// This parameter map uses "url_logo" for the image where danfe uses "Logo", so each report
		// file expects its own key names.
		HashedMap parametros = new HashedMap();
		parametros.put("sistema", CyroDor_2.getRodape());
		parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
		parametros.put("url_logo", CyroDor_2.getLogo().getImage());
		parametros.put("url_sub", System.getProperty("user.dir") + "/rel/");
		// The int is autoboxed to an Integer, which the report reads as its id_nfe parameter when
		// it queries the connection.
		parametros.put("id_nfe", id_nfe);
		String url = System.getProperty("user.dir") + "/rel/danfeR_PRE_VISUALIZAR.jasper";
		// Filled from the database by note id instead of XML, on the connection the program shares,
		// which stays open.
		JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
		JasperViewer ver = new JasperViewer(fillReport, false);
		ver.setTitle("LC DANFE - (SEM VALIDADE JURIDICA)");
		ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
		ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
		ver.setVisible(true);
	}

	public void danfeCce(int id_nfe_cce) throws Exception {
		HashedMap parametros = new HashedMap();
		parametros.put("sistema", CyroDor_2.getRodape());
		parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
		parametros.put("url_logo", CyroDor_2.getLogo().getImage());
		// The correction-letter id is passed under the key "id_nfe", so the report parameter keeps
		// that name even though the value is not an id_nfe.
		parametros.put("id_nfe", id_nfe_cce);
		String url = System.getProperty("user.dir") + "/rel/DANFE_NFE_CCE.jasper";
		JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
		JasperViewer ver = new JasperViewer(fillReport, false);
		ver.setTitle("LC CC-e (Carta de Correção Eletrônica)");
		ver.setLocationRelativeTo(null);
		ver.setSize(999, 500);
		ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
		ver.setVisible(true);
	}

	// SEM MOSTRAR
	public byte[] gerarPDF(String xmlString) throws Exception {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("Logo", CyroDor_2.getLogo().getImage());
		param.put("url_sub", System.getProperty("user.dir") + "/rel/");
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// With this feature set, any XML that contains a DOCTYPE declaration makes parse throw
		// instead of being read.
		dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		DocumentBuilder db = dbf.newDocumentBuilder();
		// Encodes UTF-8 explicitly, as danfe does.
		ByteArrayInputStream xmlStream = new ByteArrayInputStream(xmlString.getBytes("UTF-8"));
		// Parsing into a DOM first means malformed XML throws here, before any report filling
		// starts.
		Document doc = db.parse(xmlStream);
		String recordPath = "/nfeProc/NFe/infNFe/det";
		String arquivoJasper = "./rel/danfeR.jasper";
		// The record path is the same as in danfe, so only XML with an nfeProc root yields rows.
		JRXmlDataSource xmlDataSource = new JRXmlDataSource(doc, recordPath);
		JasperPrint rel = JasperFillManager.fillReport(arquivoJasper, param, xmlDataSource);
		ByteArrayOutputStream pdfStream = new ByteArrayOutputStream();
		// Writes the whole PDF into the byte buffer, and toByteArray then returns a copy of it.
		JasperExportManager.exportReportToPdfStream(rel, pdfStream);
		return pdfStream.toByteArray();
	}
}
