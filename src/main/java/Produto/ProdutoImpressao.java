/*
 * Builds and shows stock and product reports with JasperReports, and can rebuild two temporary
 * tables of stock balances per product. The three report methods share one path: fourteen filter
 * values are escaped into LIKE conditions, and a stock comparison is checked and appended as a
 * HAVING clause. The resulting text goes, with header values and the company list, into a
 * parameter map. A compiled report under the working directory's rel folder is filled on the DAO
 * connection and opened in a maximized viewer.
 */
package Produto;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import java.awt.Dialog;
import java.sql.PreparedStatement;

import javax.swing.JFrame;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.commons.collections.map.HashedMap;

public class ProdutoImpressao extends GenericDAO {

    /**
     * Escapes a value for a quoted SQL literal of the where clause that a report runs.
     */
    private static String esc(String v) {
        return String.valueOf(v).replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Accepts the stock condition of the having clause only as a comparison with a number.
     */
    private static String comparacao(String estoque) {
        if (!estoque.trim().matches("[<>=!]{1,2} ?-?\\d+(\\.\\d+)?")) {
            throw new IllegalArgumentException("estoque");
        }
        return estoque;
    }

    /**
     * Rebuilds per-product stock totals in two MySQL temporary tables, which exist only in the
     * session that created them. Each step runs and closes its own statement in a fixed order:
     * drop, create, copy, pad and sum.
     */
    public void tabtempestoquesaldod() throws Exception {

        // Dropping first lets a second call in the same session recreate the tables instead of
        // failing because they already exist.
        PreparedStatement stmt1 = getConnection().prepareStatement("DROP TABLE IF EXISTS tabtempestoquesaldoproduto;");
        stmt1.execute();
        stmt1.close();

        PreparedStatement stmt2 = getConnection().prepareStatement("DROP TABLE IF EXISTS tabtempestoquesaldo;");
        stmt2.execute();
        stmt2.close();

        // Holds the raw rows: one per stock balance plus one padding row per product.
        PreparedStatement stmt3 = getConnection().prepareStatement("CREATE TEMPORARY TABLE `tabtempestoquesaldoproduto` ( `id` int(11) NOT NULL AUTO_INCREMENT, `id_empresa` int(11) NOT NULL, `id_localestoque` int(11) NOT NULL, `id_produto` int(11) NOT NULL, `quantidade` double DEFAULT NULL, PRIMARY KEY (`id`) ) ENGINE = InnoDB;");
        stmt3.execute();
        stmt3.close();

        // Same layout as the raw table, filled with one summed row per product, company and
        // location.
        PreparedStatement stmt10 = getConnection().prepareStatement("CREATE TEMPORARY TABLE `tabtempestoquesaldo` ( `id` int(11) NOT NULL AUTO_INCREMENT, `id_empresa` int(11) NOT NULL, `id_localestoque` int(11) NOT NULL, `id_produto` int(11) NOT NULL, `quantidade` double DEFAULT NULL, PRIMARY KEY (`id`) ) ENGINE = InnoDB;");
        stmt10.execute();
        stmt10.close();

        // Copies every stored balance as is, so one product may have several rows per company and
        // location.
        PreparedStatement stmt13 = getConnection().prepareStatement("insert into tabtempestoquesaldoproduto(id_produto, id_empresa, id_localestoque, quantidade) select id_produto, id_empresa, id_localestoque, quantidade from estoquesaldo;");
        stmt13.execute();
        stmt13.close();

        // every product gets a zero-quantity row so products without stock are listed too
        PreparedStatement stmt45 = getConnection().prepareStatement("insert into tabtempestoquesaldoproduto(id_produto, id_empresa, id_localestoque, quantidade) select id, 1, 1, 0 from produto;");
        stmt45.execute();
        stmt45.close();

        // Collapses the raw rows. Product 7 with balances 5 and 3 at company 1, location 1, plus
        // its zero row, ends as a single row with quantity 8. Product 9 with no balances ends with
        // 0.
        PreparedStatement stmt14 = getConnection().prepareStatement("insert into tabtempestoquesaldo(id_produto, id_empresa, id_localestoque, quantidade) select id_produto, id_empresa, id_localestoque, sum(quantidade) from tabtempestoquesaldoproduto group by id_produto, id_empresa, id_localestoque;");
        stmt14.execute();
        stmt14.close();
        
    }

    /**
     * Fills LIST_ESTOQUE with the given filters. Each filter is matched with LIKE, so it must
     * already carry any wildcards wanted. The company list is passed to the report as its own
     * parameter, not through the condition text.
     */
    public void listagemEstoque(String empresas, String nome, String descricao, String codigoBarras, String fabricante, String fornecedor, String categoria, String subCategoria, String tipoProduto, String id_cst, String id_cfop, String id_ncm, String cst_pis, String cst_cofins, String status, String estoque) throws Exception {

        // The fragment starts with a condition and carries no leading WHERE keyword. All
        // conditions are joined with AND, so one non-matching filter excludes the product.
        StringBuilder sql = new StringBuilder();
        sql.append(" p.nome LIKE '").append(esc(nome)).append("'");
        sql.append(" AND p.descricao LIKE '").append(esc(descricao)).append("'");
        sql.append(" AND p.codigo_barras LIKE '").append(esc(codigoBarras)).append("'");
        sql.append(" AND p.id_fabricante LIKE '").append(esc(fabricante)).append("'");
        sql.append(" AND p.id_fornecedor LIKE '").append(esc(fornecedor)).append("'");
        sql.append(" AND p.id_categoria LIKE '").append(esc(categoria)).append("'");
        sql.append(" AND p.id_subcategoria LIKE '").append(esc(subCategoria)).append("'");
        sql.append(" AND p.tipo_produto LIKE '").append(esc(tipoProduto)).append("'");
        sql.append(" AND gt.id_cst LIKE '").append(esc(id_cst)).append("'");
        sql.append(" AND gt.id_cfop LIKE '").append(esc(id_cfop)).append("'");
        sql.append(" AND gt.pis_saida LIKE '").append(esc(cst_pis)).append("'");
        sql.append(" AND gt.cofins_saida LIKE '").append(esc(cst_cofins)).append("'");
        sql.append(" AND p.id_ncm LIKE '").append(esc(id_ncm)).append("'");
        sql.append(" AND p.ativo LIKE '").append(esc(status)).append("'");
        // The HAVING clause tests the stock alias with null counted as zero. With estoque "> 0" it
        // appends " HAVING if(estoque is null,0,estoque) > 0", keeping only products with positive
        // stock.
        sql.append(" HAVING if(estoque is null,0,estoque) ").append(comparacao(estoque));

        // Keys must match the parameter names declared in the compiled report, or the values are
        // not seen there.
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("empresas", empresas);
        parametros.put("sql", sql.toString());

        // The path depends on the directory the program was started from, so the rel folder must
        // sit beside it.
        String url = (System.getProperty("user.dir") + "/rel/LIST_ESTOQUE.jasper");

        // Passing a file name makes JasperFillManager load the compiled report, run its query on
        // this connection and return the filled pages.
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());

        // The false argument keeps closing the viewer from exiting the whole application.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("LIST_ESTOQUE");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        // Excluding the viewer from application modality keeps it usable while a modal dialog is
        // open.
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }
    
    /**
     * Same filters and parameters as listagemEstoque, but fills LIST_ESTOQUE1 and titles the
     * window to match.
     */
    public void listagemEstoque2(String empresas, String nome, String descricao, String codigoBarras, String fabricante, String fornecedor, String categoria, String subCategoria, String tipoProduto, String id_cst, String id_cfop, String id_ncm, String cst_pis, String cst_cofins, String status, String estoque) throws Exception {

        StringBuilder sql = new StringBuilder();
        sql.append(" p.nome LIKE '").append(esc(nome)).append("'");
        sql.append(" AND p.descricao LIKE '").append(esc(descricao)).append("'");
        sql.append(" AND p.codigo_barras LIKE '").append(esc(codigoBarras)).append("'");
        sql.append(" AND p.id_fabricante LIKE '").append(esc(fabricante)).append("'");
        sql.append(" AND p.id_fornecedor LIKE '").append(esc(fornecedor)).append("'");
        sql.append(" AND p.id_categoria LIKE '").append(esc(categoria)).append("'");
        sql.append(" AND p.id_subcategoria LIKE '").append(esc(subCategoria)).append("'");
        sql.append(" AND p.tipo_produto LIKE '").append(esc(tipoProduto)).append("'");
        sql.append(" AND gt.id_cst LIKE '").append(esc(id_cst)).append("'");
        sql.append(" AND gt.id_cfop LIKE '").append(esc(id_cfop)).append("'");
        sql.append(" AND gt.pis_saida LIKE '").append(esc(cst_pis)).append("'");
        sql.append(" AND gt.cofins_saida LIKE '").append(esc(cst_cofins)).append("'");
        sql.append(" AND p.id_ncm LIKE '").append(esc(id_ncm)).append("'");
        sql.append(" AND p.ativo LIKE '").append(esc(status)).append("'");
        // Same stock check as the other reports; an invalid comparison throws before the report
        // file is opened.
        sql.append(" HAVING if(estoque is null,0,estoque) ").append(comparacao(estoque));

        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("empresas", empresas);
        parametros.put("sql", sql.toString());

        String url = (System.getProperty("user.dir") + "/rel/LIST_ESTOQUE1.jasper");

        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());

        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("LIST_ESTOQUE1");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }
    
    /**
     * Same filters as the stock listings, filling the tax classification report. The NCM condition
     * comes before the PIS and COFINS ones here, which does not change the AND result.
     */
    public void classificaoTributaria(String empresas, String nome, String descricao, String codigoBarras, String fabricante, String fornecedor, String categoria, String subCategoria, String tipoProduto, String id_cst, String id_cfop, String id_ncm, String cst_pis, String cst_cofins, String status, String estoque) throws Exception {

        StringBuilder sql = new StringBuilder();
        sql.append(" p.nome LIKE '").append(esc(nome)).append("'");
        sql.append(" AND p.descricao LIKE '").append(esc(descricao)).append("'");
        sql.append(" AND p.codigo_barras LIKE '").append(esc(codigoBarras)).append("'");
        sql.append(" AND p.id_fabricante LIKE '").append(esc(fabricante)).append("'");
        sql.append(" AND p.id_fornecedor LIKE '").append(esc(fornecedor)).append("'");
        sql.append(" AND p.id_categoria LIKE '").append(esc(categoria)).append("'");
        sql.append(" AND p.id_subcategoria LIKE '").append(esc(subCategoria)).append("'");
        sql.append(" AND p.tipo_produto LIKE '").append(esc(tipoProduto)).append("'");
        sql.append(" AND gt.id_cst LIKE '").append(esc(id_cst)).append("'");
        sql.append(" AND gt.id_cfop LIKE '").append(esc(id_cfop)).append("'");
        sql.append(" AND p.id_ncm LIKE '").append(esc(id_ncm)).append("'");
        sql.append(" AND gt.pis_saida LIKE '").append(esc(cst_pis)).append("'");
        sql.append(" AND gt.cofins_saida LIKE '").append(esc(cst_cofins)).append("'");
        sql.append(" AND p.ativo LIKE '").append(esc(status)).append("'");
        // The estoque parameter is required here as in the other reports; it must be a comparison
        // such as "= 0".
        sql.append(" HAVING if(estoque is null,0,estoque) ").append(comparacao(estoque));

        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("empresas", empresas);
        parametros.put("sql", sql.toString());

        // A report file missing from rel makes fillReport throw, and no window opens.
        String url = (System.getProperty("user.dir") + "/rel/REL_ESTOQUE_PRODUTO_CLASSIFICACAO_TRIBUTARIA.jasper");

        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());

        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_ESTOQUE_PRODUTO_CLASSIFICACAO_TRIBUTARIA");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

}
