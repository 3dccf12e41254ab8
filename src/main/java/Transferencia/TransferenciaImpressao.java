/*
 * Shows one transfer as a Jasper report: visualizar fills the compiled report from the configured
 * report folder over this DAO's connection and opens it in a maximized viewer.
 */
package Transferencia;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.awt.Dialog;
import java.util.HashMap;

import javax.swing.JFrame;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class TransferenciaImpressao extends GenericDAO {

	/**
	 * Never read in this class.
	 */
	private String url_sub = System.getProperty("user.dir") + "/rel/";

	public void visualizar(int id_transferencia) throws Exception {

		// The report receives the transfer id plus the footer, logo image and company name taken
		// from CyroDor_2.
		HashMap parametros = new HashMap();
		parametros.put("id_transferencia", id_transferencia);
		parametros.put("sistema", CyroDor_2.getRodape());
		parametros.put("url_logo", CyroDor_2.getLogo().getImage());
		parametros.put("empresa", "" + CyroDor_2.getEmpresaSistema().getFantasia());
		
		String url = Funcoes.getLocalRel() + "/TRANSFERENCIA_VISUALIZAR.jasper";
		JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
		// Passing false means that closing the viewer does not exit the application.
		JasperViewer ver = new JasperViewer(fillReport, false);
		ver.setTitle("TRANSFERENCIA_VISUALIZAR");
		ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
		// APPLICATION_EXCLUDE keeps the viewer usable while modal dialogs of the application are
		// open.
		ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
		ver.setVisible(true);
	}

}
