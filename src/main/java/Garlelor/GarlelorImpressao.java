/*
 * Opens the sale-related printouts on screen. The order, delivery receipt, NFC-e DANFE and service
 * order reports are filled from compiled JasperReports files using this class's database
 * connection and shown in a JasperViewer. The non-fiscal receipt instead loads the sale through
 * VendaDao and RecebimentoDao and passes it to VendaImpressao. Report parameters come from the
 * sale or order id and from the static footer, logo, company and configuration getters of
 * CyroDor_2.
 */
package Garlelor;

import Conecxao.GenericDAO;

import Nfce.Nfce_2;

import Recebimento.RecebimentoDao;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import Venda.VendaDao;
import Venda.VendaImpressao;
import Venda.Venda_2;

import java.awt.Dialog;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.commons.collections.map.HashedMap;

public class GarlelorImpressao extends GenericDAO {

    /**
     * Sub-report folder under the working directory, passed as url_sub by the order, receipt and
     * DANFE methods; os passes Funcoes.getLocalRel() instead.
     */
    private String url_sub =  System.getProperty("user.dir") +"/rel/";
    
    /**
     * Fills RETAGUARDA_PEDIDO_VENDA from the Funcoes.getLocalRel() folder with the sale id as
     * id_venda and shows it maximized. Any exception propagates to the caller.
     */
    public void pedidoDeVenda(int id_venda) throws Exception
    {
        HashMap parametros = new HashMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("id_venda", id_venda);
        parametros.put("url_logo", CyroDor_2.getLogo().getImage()  );
        parametros.put("url_sub", url_sub);
        // Concatenating with an empty string turns the trade name into text, so a null name
        // reaches the report as the text null.
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia()+"" );
        
        String url =  Funcoes.getLocalRel()+ "/RETAGUARDA_PEDIDO_VENDA.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url,parametros, this.getConnection());              
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("GARLELOR_PEDIDO_VENDA");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        // APPLICATION_EXCLUDE keeps the viewer usable while modal dialogs of the application are
        // open.
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }
    
    /**
     * Uses the same parameter setup as pedidoDeVenda but fills RECIBO_ENTREGA. Any exception is
     * caught and dropped, so a missing file or a failing fill shows nothing and the caller is not
     * told.
     */
    public void reciboEntrega(int id_venda)
    {
        try{
        HashMap parametros = new HashMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("id_venda", id_venda);
        parametros.put("url_logo", CyroDor_2.getLogo().getImage()  );
        parametros.put("url_sub", url_sub);
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia()+"" );
        
        String url =  Funcoes.getLocalRel()+ "/RECIBO_ENTREGA.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url,parametros, this.getConnection());              
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("RECIBO_ENTREGA");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
        }catch(Exception ex){}
    }
    
    /**
     * Builds the full sale before printing. getVenda loads the header first, because its id and
     * status are then used to attach the items and the payments, and VendaImpressao.imprimir
     * receives only the Venda_2.
     */
    public void cupomNaoFiscal(int id_venda) throws Exception{
        Venda_2 venda = new VendaDao().getVenda(id_venda);
        venda.setListaDet( new VendaDao().getVendaDet(venda.getId()));
        venda.setListaRecebimento(new RecebimentoDao().getListaRecebimentos(venda.getId(),venda.getStatus()));
        
        new VendaImpressao().imprimir(venda);
    }  
    
     /**
      * tipoA4Bobina picks the layout and viewer width: "A4" gives DANFE_NFCE_A4 at 890, "BOBINA"
      * gives the roll layout at 600, and any other value gives the 57 roll layout at 500. Every
      * branch writes the same QR code from aut_qrcode at size 500.
      */
     public void danfeNfceBobina(int id_venda,String tipoA4Bobina) throws Exception {
        
        Nfce_2 nfce = new GarlelorDao().getNfce(id_venda);
        // The QR image is the file qrcodeNfce.jpeg in the working directory. It is passed to the
        // report by path and deleted only after the report is filled and the viewer shown.
        File qrFile = new File("qrcodeNfce.jpeg");
        String arquivoJasper;
        int largura;
        
        if (tipoA4Bobina.equals("A4")) {
            arquivoJasper = "/DANFE_NFCE_A4.jasper";
            largura = 890;
            Funcoes.getGerarQRCODE(qrFile, nfce.getAut_qrcode(), 500);
        } else if(tipoA4Bobina.equals("BOBINA")){
            arquivoJasper = "/DANFE_NFCE_BOBINA.jasper";
            largura = 600;
            Funcoes.getGerarQRCODE(qrFile, nfce.getAut_qrcode(), 500);
        }
        
        else{
            arquivoJasper = "/DANFE_NFCE_BOBINA_57.jasper";
            largura = 500;
            Funcoes.getGerarQRCODE(qrFile, nfce.getAut_qrcode(), 500);
        }

        Map<String, Object> param = new HashMap<>();
        // The report receives the NFC-e id, not the sale id; when no nfce row exists, this is
        // whatever id the new Nfce_2 holds.
        param.put("id_nfce", nfce.getId());
        param.put("QR_CODE", qrFile.getPath());
        param.put("url_consulta", CyroDor_2.getNfceConfig().getDanfe_urlconsulta());
        param.put("url_sub", url_sub);

        String url = Funcoes.getLocalRel() + arquivoJasper;
        JasperPrint fillReport = JasperFillManager.fillReport(url, param, this.getConnection());
        JasperViewer jrViewer;
        jrViewer = new JasperViewer(fillReport, false);

        jrViewer.setTitle("DANFE NFC-e");
        // Uses a fixed height of 530 with the chosen width and is centred on screen, not maximized
        // like the other viewers.
        jrViewer.setSize(largura, 530);
        jrViewer.setLocationRelativeTo(null);
        jrViewer.setVisible(true);
        qrFile.delete();
    }
    
     
     /**
      * Fills OS_COMPROVANTE for a service order from the rel folder under the working directory.
      * It passes the ten configured object field names as campo_1 to campo_10.
      */
     public void os(int id_os) throws Exception
     {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("url_sub", Funcoes.getLocalRel());
        parametros.put("id_os",id_os);
        
        parametros.put("campo_1", CyroDor_2.getConfig().getOs_objeto_nome1());
        parametros.put("campo_2", CyroDor_2.getConfig().getOs_objeto_nome2());
        parametros.put("campo_3", CyroDor_2.getConfig().getOs_objeto_nome3());
        parametros.put("campo_4", CyroDor_2.getConfig().getOs_objeto_nome4());
        parametros.put("campo_5", CyroDor_2.getConfig().getOs_objeto_nome5());
        parametros.put("campo_6", CyroDor_2.getConfig().getOs_objeto_nome6());
        parametros.put("campo_7", CyroDor_2.getConfig().getOs_objeto_nome7());
        parametros.put("campo_8", CyroDor_2.getConfig().getOs_objeto_nome8());
        parametros.put("campo_9", CyroDor_2.getConfig().getOs_objeto_nome9());
        parametros.put("campo_10", CyroDor_2.getConfig().getOs_objeto_nome10());

        String url = System.getProperty("user.dir") + "/rel/OS_COMPROVANTE.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url,parametros, this.getConnection());        
        JasperViewer jasperViewer = new JasperViewer(fillReport,false);
        jasperViewer.setTitle("OS_COMPROVANTE");
        jasperViewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        jasperViewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        jasperViewer.setVisible(true);
    } 
}
