/*
 * Fills and opens the compiled INVENTARIO_ESTOQUE_VISUALIZAR report for one inventory and company.
 * The report reads its data through the connection inherited from GenericDAO.
 */
package Inventario;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.util.HashMap;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

public class InventarioEstoqueImpressao extends GenericDAO {
    
    public void inventarioEstoqueVisualizar(int id_inventario, int id_empresa) throws Exception {
        
        // Keys must match the report's parameter names; the footer, trade name and logo come from
        // CyroDor_2.
        HashMap parametros = new HashMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("id_empresa", id_empresa);
        parametros.put("id_inventario", id_inventario);
        // The path is resolved against the process working directory, so the rel folder must sit
        // under it.
        String url = System.getProperty("user.dir") + "/rel/INVENTARIO_ESTOQUE_VISUALIZAR.jasper";
        
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        Funcoes.abreRelatorio(fillReport, true, false, "INVENTARIO_ESTOQUE_VISUALIZAR");

    }
    
}
