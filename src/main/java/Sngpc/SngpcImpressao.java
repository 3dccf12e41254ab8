/*
 * Fills compiled JasperReports templates from the rel folder under the working directory and opens
 * the result, one public method per report. Each method builds a HashedMap of parameters: the
 * company id, its own filters, the footer text, the company trade name and the logo image from
 * CyroDor_2. It then picks a .jasper path, fills the template against a GenericDAO connection and
 * passes the JasperPrint to Funcoes.abreRelatorio with a report title. All paths are built from
 * the user.dir system property, so the program must run from the folder that holds rel.
 */
package Sngpc;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

import org.apache.commons.collections.map.HashedMap;

public class SngpcImpressao extends GenericDAO {

    /**
     * Base folder passed as the url_sub parameter to the reports that include subreports.
     */
    private String url_sub = System.getProperty("user.dir") + "/rel/";
    /**
     * Used only by relatorioRMNR, to read the nome_rt, crf_rt and ufcrf_rt values that the
     * template prints.
     */
    private SngpcConfigDao sngpcConfigDao = new SngpcConfigDao();

    /**
     * isValidadoAceito picks the template file instead of being passed as a parameter: only the
     * exact, case-sensitive text "SIM" selects SNGPC_REL_INVENTARIO_ATUAL, and any other value,
     * including "sim", selects the NAO_VALIDADO_ACEITO variant. A null argument throws
     * NullPointerException from equals before any report is filled.
     */
    public void relatorioInventarioAtual(int id_empresa, String isValidadoAceito) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("id_empresa", id_empresa);
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        String url = "";
        if (isValidadoAceito.equals("SIM")) {
            url = System.getProperty("user.dir") + "/rel/SNGPC_REL_INVENTARIO_ATUAL.jasper";
        } else {
            url = System.getProperty("user.dir") + "/rel/SNGPC_REL_INVENTARIO_ATUAL_NAO_VALIDADO_ACEITO.jasper";
        }

        // The template runs its own query through this connection, using the map entries as its
        // parameters; any fill or database error propagates to the caller as an Exception.
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        Funcoes.abreRelatorio(fillReport, true, false,"LORLANEX_REL_INVENTARIO_ATUAL");
    }
    
    /**
     * Unlike relatorioInventarioAtual, there is a single template here, and validadoAceito is
     * passed through as a report parameter for the template's query to filter on.
     */
    public void relatorioInventarioCompleto(int id_empresa,String validadoAceito) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("id_empresa", id_empresa);
        parametros.put("validadoAceito",validadoAceito);
        parametros.put("sistema", CyroDor_2.getRodape());
       parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
         
        String url = "";
         
            url = System.getProperty("user.dir") + "/rel/SNGPC_REL_INVENTARIO_COMPLETO.jasper";
         

        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        Funcoes.abreRelatorio(fillReport, true, false,"LORLANEX_REL_INVENTARIO_COMPLETO");
    }

    /**
     * idProduto is passed as a String under id_produto, not as an int, so the template's parameter
     * type must accept text.
     */
    public void relatorioHistoricoProduto(int id_empresa, String validadoAceito,String idProduto) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("id_empresa", id_empresa);
        parametros.put("validadoAceito", validadoAceito);
       parametros.put("id_produto", idProduto);
        parametros.put("sistema", CyroDor_2.getRodape());
      parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
         // This report has subreports, so their base folder must be supplied along with the main
         // template path.
         parametros.put("url_sub",url_sub);
        String url = "";
         
            url = System.getProperty("user.dir") + "/rel/REL_LORLANEX_HISTORICO_PRODUTO.jasper";
         

        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        Funcoes.abreRelatorio(fillReport, true, false,"REL_LORLANEX_HISTORICO_PRODUTO");
    }

    /**
     * Both dates go to the template as the caller's strings, unparsed, so their format must match
     * what the template's query expects.
     */
    public void relatorioStatusDeTransmissao(int id_empresa, String dataIncial, String dataFinal) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("id_empresa", id_empresa);
        parametros.put("dt_inicial", dataIncial);
        parametros.put("dt_final", dataFinal);
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        String url = "";

        url = System.getProperty("user.dir") + "/rel/REL_LORLANEX_STATUS_TRANSMISSAO.jasper";

        // Uses the connection inherited from GenericDAO, where most other methods here open a new
        // GenericDAO for each fill.
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        Funcoes.abreRelatorio(fillReport, true, false,"REL_LORLANEX_STATUS_TRANSMISSAO");
    }

    /**
     * The portariaMed argument is stored under the key "tipo", which is the name the template
     * reads; validadoAceito and classeTerapeutica are passed through unchanged.
     */
    public void relatorioBMPO(int id_empresa, String dataIncial, String dataFinal, String portariaMed,String validadoAceito,String classeTerapeutica) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("id_empresa", id_empresa);
        parametros.put("dt_inicial", dataIncial);
        parametros.put("dt_final", dataFinal);
        parametros.put("tipo", portariaMed);
        parametros.put("validadoAceito",validadoAceito);
        parametros.put("classeTerapeutica",classeTerapeutica);
        parametros.put("sistema", CyroDor_2.getRodape());
      parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("url_sub",url_sub);
        
        String url = "";
        
            url = System.getProperty("user.dir") + "/rel/REL_LORLANEX_BMPO.jasper";
        
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        
        Funcoes.abreRelatorio(fillReport, true, false,"REL_LORLANEX_BMPO");
    }

    public void relatorioRMNR(int id_empresa, String dataIncial, String dataFinal, String tipo) throws Exception {
        HashedMap parametros = new HashedMap();
        // The configuration is read before the map is built; if getConfiguracao returns null, the
        // getNome_rt call below throws NullPointerException and no report is produced.
        SngpcConfig sngpcConfig = sngpcConfigDao.getConfiguracao();
        parametros.put("id_empresa", id_empresa);
        parametros.put("dt_inicial", dataIncial);
        parametros.put("dt_final", dataFinal);
        parametros.put("tipo", tipo);
        // Besides the trade name used by every report, this template also receives the company's
        // address fields, each read separately from CyroDor_2.getEmpresaSistema().
        parametros.put("empresa_nome", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("empresa_bairro", CyroDor_2.getEmpresaSistema().getBairro());
        parametros.put("empresa_numero", CyroDor_2.getEmpresaSistema().getNumero());
        // Chained getters: a company with no city or state set would throw NullPointerException
        // here.
        parametros.put("empresa_cidade", CyroDor_2.getEmpresaSistema().getCidade().getNome());
        parametros.put("empresa_estado", CyroDor_2.getEmpresaSistema().getEstado().getUf());
        parametros.put("empresa_endereco", CyroDor_2.getEmpresaSistema().getEndereco());
        parametros.put("nome_rt", sngpcConfig.getNome_rt());
        parametros.put("crf_rt", sngpcConfig.getCrf_rt());
        parametros.put("ufcrf_rt", sngpcConfig.getUfcrf_rt());
        parametros.put("sistema", CyroDor_2.getRodape());
       parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        String url = "";
       
            url = System.getProperty("user.dir") + "/rel/REL_LORLANEX_RMNRA_RMNRB2.jasper";
        

        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        Funcoes.abreRelatorio(fillReport, true, false,"REL_LORLANEX_RMNRA_RMNRB2");
    }
}
