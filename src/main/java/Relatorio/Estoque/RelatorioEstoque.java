/*
 * Builds and shows the stock reports. Each public method puts filter values into a parameter map,
 * along with the footer text, company trade name and logo taken from CyroDor_2. It then fills a
 * compiled .jasper file from the rel folder under the working directory over a database connection
 * and opens the result in a maximized JasperViewer window. Several reports first stage rows in
 * MySQL temporary tables, which exist only in the session that created them, so those statements
 * must run before fillReport and on the same session; tabtempestoquesaldo is the staging step
 * shared by the balance-based reports. The two private helpers build quoted SQL text for the one
 * report that receives a ready-made where clause, and no method returns data, since results appear
 * only in the viewer window.
 */
package Relatorio.Estoque;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import java.awt.Dialog;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JFrame;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.commons.collections.map.HashedMap;

/**
 * Inherits getConnection from GenericDAO. Most reports fill on that connection, but some open
 * their own through a new GenericDAO instance; a report that reads temporary tables can only see
 * them if it runs in the session where they were created.
 */
public class RelatorioEstoque extends GenericDAO {

    /**
     * Folder of compiled reports with a trailing slash, read once when the object is built and
     * handed to reports as url_sub so they can locate their subreports; later changes to user.dir
     * do not affect it.
     */
    private String url_sub = System.getProperty("user.dir") + "/rel/";

    /**
     * Escapes a value for a quoted SQL literal of the where clause that a report runs.
     */
    private static String esc(String v) {
        // Backslashes are doubled first so that the backslashes added by the quote step are not
        // doubled again. For example, d'agua\x becomes d''agua\\x, which stays one literal inside
        // single quotes. String.valueOf turns null into the text null, so a null value becomes the
        // literal 'null' rather than failing.
        return String.valueOf(v).replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Quotes each comma-separated value of an IN list, dropping the quotes a caller already put
     * around it.
     */
    private static String lista(String valores) {
        // Accumulates the quoted items; its length is the only signal used to decide whether a
        // separating comma is needed.
        StringBuilder sb = new StringBuilder();
        // Splitting is a plain split on commas with no awareness of quotes, so a comma inside one
        // value divides it into two items; a null argument becomes the single item null.
        for (String v : String.valueOf(valores).split(",")) {
            v = v.trim();
            // Surrounding quotes are removed only when both ends are quotes and there are at least
            // two characters, so a lone ' is kept and later comes out as '''' after escaping and
            // quoting.
            if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
                v = v.substring(1, v.length() - 1);
            }
            // Puts commas only between items, never before the first one or after the last.
            if (sb.length() > 0) {
                sb.append(",");
            }
            // Every item is escaped and then re-quoted in the same way, so pre-quoted and bare
            // input give the same result: "'CC', VN" becomes 'CC','VN'. An empty input still
            // yields one item, the empty literal ''.
            sb.append("'").append(esc(v)).append("'");
        }
        return sb.toString();
    }

    /**
     * Tabela temporaria saldo de estoque
     *
     * @throws Exception
     */
    public void tabtempestoquesaldo() throws Exception {

        // Both tables are dropped first because the CREATE TEMPORARY TABLE statements below have
        // no IF NOT EXISTS and would fail on a second call in the same session; dropping also
        // discards the previous run's rows.
        PreparedStatement stmt = getConnection().prepareStatement("DROP TABLE IF EXISTS tabtempestoquesaldoproduto;");
        stmt.execute();
        stmt.close();

        stmt = getConnection().prepareStatement("DROP TABLE IF EXISTS tabtempestoquesaldo;");
        stmt.execute();
        stmt.close();

        // Staging table that may hold several rows for the same product, company and stock
        // location before they are summed.
        stmt = getConnection().prepareStatement("CREATE TEMPORARY TABLE `tabtempestoquesaldoproduto` ("
                + " `id` int(11) NOT NULL AUTO_INCREMENT,"
                + " `id_empresa` int(11) NOT NULL,"
                + " `id_localestoque` int(11) NOT NULL,"
                + " `id_produto` int(11) NOT NULL,"
                + " `quantidade` double DEFAULT NULL, PRIMARY KEY (`id`) ) ENGINE = InnoDB;");
        stmt.execute();
        stmt.close();

        // Result table read by the reports, holding one row for each product, company and location
        // combination after the grouping below.
        stmt = getConnection().prepareStatement("CREATE TEMPORARY TABLE `tabtempestoquesaldo` ("
                + " `id` int(11) NOT NULL AUTO_INCREMENT,"
                + " `id_empresa` int(11) NOT NULL,"
                + " `id_localestoque` int(11) NOT NULL,"
                + " `id_produto` int(11) NOT NULL,"
                + " `quantidade` double DEFAULT NULL, PRIMARY KEY (`id`) ) ENGINE = InnoDB;");
        stmt.execute();
        stmt.close();

        //inserir dados da tabela real na temporaria
        stmt = getConnection().prepareStatement("insert into tabtempestoquesaldoproduto(id_produto, "
                + "id_empresa, id_localestoque, quantidade) select id_produto, id_empresa, id_localestoque, quantidade from estoquesaldo;");
        // Copies every stored balance row unchanged, with its own company and location.
        stmt.execute();
        stmt.close();

        //inserir saldo zerado pra todos os produtos
        stmt = getConnection().prepareStatement("insert into tabtempestoquesaldoproduto(id_produto, id_empresa, id_localestoque, quantidade) select id, 1, 1, 0 from produto;");
        // Adds a zero row at company 1 and location 1 for every product, so a product with no
        // stored balance still gets a row after grouping. The zero does not change any sum.
        stmt.execute();
        stmt.close();

        // Collapses the staging rows by key. For example, product 7 with balances 5 at (1,1) and 3
        // at (1,2) plus its zero row gives 5 at (1,1) and 3 at (1,2), while a product with no
        // balance row gives 0 at (1,1).
        stmt = getConnection().prepareStatement("insert into tabtempestoquesaldo(id_produto, id_empresa, id_localestoque, quantidade) select id_produto, id_empresa, id_localestoque, sum(quantidade) from tabtempestoquesaldoproduto group by id_produto, id_empresa, id_localestoque;");
        stmt.execute();
        stmt.close();

    }

    /**
     * Conferência em Estoque
     *
     * @param empresas
     * @param localEstoque
     * @param id_categoria
     * @param id_subCategoria
     * @param id_fabricante
     * @param emEstoque
     * @param local
     * @param impressao
     * @throws java.lang.Exception
     */
    public void conferenciaEstoque(String empresas, String localEstoque, String id_categoria, String id_subCategoria, String id_fabricante, String emEstoque, String local, String impressao) throws Exception {

        // Each key here has to match a parameter name declared in the report file, since that is
        // the only way the report receives these values.
        HashedMap parametros = new HashedMap();
        // These three header values (footer, trade name and logo image) are set the same way in
        // almost every report of the class.
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        // The filters are passed through as given, and the report decides how each one narrows the
        // data.
        parametros.put("emestoque", emEstoque);
        parametros.put("local", local);
        parametros.put("empresas", empresas);
        parametros.put("id_categoria", id_categoria);
        parametros.put("id_subcategoria", id_subCategoria);
        parametros.put("id_fabricante", id_fabricante);
        parametros.put("id_localestoque", localEstoque);
        // Exibe o Relatório
        String url = System.getProperty("user.dir") + "/rel/" + impressao + ".jasper";
        // fillReport runs the report's own query on this connection with the map above. Here the
        // connection comes from a new GenericDAO instance rather than the inherited one.
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        // The false argument means that closing the viewer window does not exit the application.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle(impressao);
        // Opens maximized over the whole screen.
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        // APPLICATION_EXCLUDE keeps the viewer usable while an application-modal dialog of the
        // program is open.
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        // setVisible returns right away, so the method ends while the window stays open on its
        // own.
        ver.setVisible(true);

    }

    /**
     * Relatorio de Saida de Estoque Analitica
     *
     * @param empresas
     * @param natureza
     * @param status
     * @param cliFor
     * @param dataInicial
     * @param dataFinal
     * @throws java.lang.Exception
     */
    public void saidaDeEstoqueAnalitica(String empresas, String natureza, String status, String cliFor, String dataInicial, String dataFinal) throws Exception {

        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("di", dataInicial);
        parametros.put("df", dataFinal);
        parametros.put("empresas", empresas);
        parametros.put("natureza", natureza);
        parametros.put("status", status);
        parametros.put("id_clifor", cliFor);
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        // Same folder as the url_sub field, computed again here, so the report can find its
        // subreports.
        parametros.put("url_sub", System.getProperty("user.dir") + "/rel/");

        // Exibe o Relatório
        String url = System.getProperty("user.dir") + "/rel/LISTAGEM_VENDA_ANALITICO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("LISTAGEM_VENDA_ANALITICO");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Relatorio de Entrada de Estoque Analitico
     *
     * @param empresas
     * @param natureza
     * @param status
     * @param cliFor
     * @param tipo_data
     * @param dataInicial
     * @param dataFinal
     * @throws java.lang.Exception
     */
    public void entradaDeEstoqueAnalitica(String empresas, String natureza, String status, String cliFor, String tipo_data, String dataInicial, String dataFinal) throws Exception {

        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("empresas", empresas);
        // Only the exact text " data_hora ", with its surrounding spaces, is labelled LANÇAMENTO;
        // any other value, including "data_hora" without spaces, is labelled EMISSÃO. A null
        // tipo_data throws NullPointerException here, before the check below.
        parametros.put("tipo_data", tipo_data.equals(" data_hora ") ? "LANÇAMENTO" : "EMISSÃO");
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("fornecedor", cliFor);
        parametros.put("natureza", natureza);
        parametros.put("status", status);
        parametros.put("url_sub", System.getProperty("user.dir") + "/rel/");

        // tipo_data becomes a column name in the clause, outside any quotes, so it cannot be
        // escaped like the other values. Instead it must consist only of word characters after
        // trimming, otherwise IllegalArgumentException is thrown and no report is filled.
        if (!tipo_data.trim().matches("\\w+")) {
            throw new IllegalArgumentException("tipo_data");
        }
        // The company, nature and supplier filters use LIKE, so a caller can pass % to match
        // everything. The status filter is a quoted IN list from lista. For example, empresas 1,
        // natureza %, status CC,VN and cliFor % give: where e.id_empresa like '1' and e.id_sytebex
        // like '%' and e.status in ('CC','VN') and ... and e.id_fornecedor like '%'.
        String sql = " where e.id_empresa like '" + esc(empresas)
                + "' and e.id_sytebex like '" + esc(natureza)
                + "' and e.status in (" + lista(status) + ")"
                + " and date(e." + tipo_data + ") between '" + esc(dataInicial) + "' and '" + esc(dataFinal) + "'"
                + " and e.id_fornecedor like '" + esc(cliFor) + "'";

        // The whole where clause is handed to the report as the sql parameter, so it must begin
        // with the word where and refer to the entry table by the alias e.
        parametros.put("sql", sql);

        // Exibe o Relatório
        String url = System.getProperty("user.dir") + "/rel/LISTAGEM_ENTRADA_ANALITICO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("LISTAGEM_ENTRADA_ANALITICO");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Relatorio de Entrada de Estoque Sintetica
     *
     * @param empresas
     * @param natureza
     * @param status
     * @param id_fornecedor
     * @param tipoData
     * @param dataInicial
     * @param dataFinal
     * @throws java.lang.Exception
     */
    public void entradaDeEstoqueSintetica(String empresas, String natureza, String status, String id_fornecedor, String tipoData, String dataInicial, String dataFinal) throws Exception {

        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("id_fornecedor", id_fornecedor);
        // Unlike the analytic version, the date type goes to the report exactly as received, with
        // no label mapping, no check and no SQL built here.
        parametros.put("tipo_data", tipoData);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        parametros.put("natureza", natureza);
        parametros.put("status", status);

        // Exibir o Relatório
        String url = System.getProperty("user.dir") + "/rel/LISTAGEM_ENTRADA_SINTETICA.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("LISTAGEM_ENTRADA_SINTETICA");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Listagem de Faltas
     *
     * @param empresas
     * @param categoria
     * @param id_produto
     * @throws java.lang.Exception
     */
    public void listagemFaltas(String empresas, String categoria, String id_produto) throws Exception {

        // Only the filter values and header data are passed; the shortage listing reads its data
        // through its own query on a connection from a new GenericDAO.
        HashedMap parametros = new HashedMap();
        parametros.put("id_categoria", categoria);
        parametros.put("id_produto", id_produto);
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("empresas", empresas);
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        // Exibe o Relatório
        String url = System.getProperty("user.dir") + "/rel/LISTAGEM_FALTAS.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("LISTAGEM_FALTAS");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Histórico Produtos
     *
     * @param empresas
     * @param dataInicial
     * @param dataFinal
     * @param codInterno
     * @throws java.lang.Exception
     */
    public void historicoProdutos(String empresas, String dataInicial, String dataFinal, String codInterno) throws Exception {

        // Variaveia de Apoio
        GenericDAO genericDAO = new GenericDAO();
        // The opening balance starts at zero and is built as total entries minus total exits
        // before the period.
        double saldo_aterior = 0.0;

        // The window runs from '00000000' up to the day before dataInicial, so the result is the
        // balance at the start of the period. The date arrives as a string and date_sub lets MySQL
        // convert it.
        String sqlTotalEntradas = "select sum(quantidade) from estoque where id_empresa like ? and date(data_hora) between '00000000' and date_sub(?, INTERVAL 1 DAY) and operacao = 'E' and id_produto = ?;";
        String sqlTotalSaidas = "select sum(quantidade) from estoque  where id_empresa like ? and date(data_hora) between '00000000' and date_sub(?, INTERVAL 1 DAY) and    operacao = 'S' and id_produto = ?;";

        // Total da Quantidade de Entradas Saldo Anterior
        PreparedStatement stmt = getConnection().prepareStatement(sqlTotalEntradas);
        // empresas is matched with LIKE, so % covers all companies; codInterno is compared by
        // equality with id_produto.
        stmt.setString(1, empresas);
        stmt.setString(2, dataInicial);
        stmt.setString(3, codInterno);
        ResultSet rsTotalEntradas = stmt.executeQuery();

        //Verifica se tem entradas e somas as entradas ao saldo
        if (rsTotalEntradas.next()) {
            saldo_aterior = rsTotalEntradas.getDouble(1);
        }

        // The statement is closed before its result set.
        stmt.close();
        rsTotalEntradas.close();

        // Reuses the stmt variable for the exit total, with the same three bound values as the
        // entry query.
        stmt = getConnection().prepareStatement(sqlTotalSaidas);
        stmt.setString(1, empresas);
        stmt.setString(2, dataInicial);
        stmt.setString(3, codInterno);
        ResultSet rsTotalSaidas = stmt.executeQuery();

        //Verifica se tem saidas e subtrai as saidas do saldo
        if (rsTotalSaidas.next()) {
            // For example, entries of 10 and 5 and one exit of 4 before the start date give 15
            // minus 4, an opening balance of 11.
            saldo_aterior -= rsTotalSaidas.getDouble(1);
        }
        rsTotalSaidas.close();
        stmt.close();

        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("id_produto", codInterno);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        // The opening balance is passed to the report as a Double under saldo_anterior.
        parametros.put("saldo_anterior", saldo_aterior);
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("empresas", empresas);

        // Exibe o Relatório
        String url = System.getProperty("user.dir") + "/rel/REL_ESTOQUE_HISTORICO_PRODUTO.jasper";

        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        // The report is filled on the separate GenericDAO created at the top of the method, not on
        // the connection used for the two totals.
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, genericDAO.getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_ESTOQUE_HISTORICO_PRODUTO");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Estoque Critíco
     *
     * @param empresas
     * @param categoria
     * @param subcategoria
     * @param fabricante
     * @throws java.lang.Exception
     */
    public void estoqueCritico(String empresas, String categoria, String subcategoria, String fabricante) throws Exception {

        // Rebuilds tabtempestoquesaldo before the report is filled, so the report reads balances
        // as they are at this moment.
        tabtempestoquesaldo();
        HashedMap parametros = new HashedMap();
        // A later put with the same key replaces this null with the trade name, so the report
        // receives the name.
        parametros.put("empresa", null);
        parametros.put("categoria", categoria);
        parametros.put("subcategoria", subcategoria);
        parametros.put("fabricante", fabricante);

        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("empresas", empresas);
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        // Uses the subfolder field computed when the object was built.
        parametros.put("url_sub", url_sub);

        String url = System.getProperty("user.dir") + "/rel/REL_ESTOQUE_CRITICO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_ESTOQUE_CRITICO");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Patrimônio em Estoque
     *
     * @param empresas
     * @param tipoEstoque
     * @param fabricante
     * @param fornecedor
     * @param categoria
     * @throws java.lang.Exception
     */
    public void patrimonioEmEstoque(String empresas, String tipoEstoque, String fabricante, String fornecedor, String categoria) throws Exception {
        // Balance staging runs before anything else. The report itself is then filled on a
        // connection from a new GenericDAO rather than the inherited one.
        tabtempestoquesaldo();

        // Variaveis de Apoio
        GenericDAO genericDAO = new GenericDAO();

        HashedMap parametros = new HashedMap();
        // The stock-type filter is passed under the key emestoque.
        parametros.put("emestoque", tipoEstoque);
        parametros.put("fabricante", fabricante);
        parametros.put("fornecedor", fornecedor);
        parametros.put("categoria", categoria);

        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("empresas", empresas);
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        String url = System.getProperty("user.dir") + "/rel/REL_ESTOQUE_PATRIMONIO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, genericDAO.getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_ESTOQUE_PATRIMONIO");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Relatório Devolução de Estoque Sintetica
     *
     * @param empresas
     * @param di
     * @param df
     * @param cliente
     * @param produto
     * @param operador
     * @throws java.lang.Exception
     */
    public void devolucaoSintetica(String empresas, String di, String df, String cliente, String produto, String operador) throws Exception {

        HashedMap parametros = new HashedMap();
        // Period bounds go under the short keys di and df, and the customer, product and operator
        // filters go under id_cliente, id_produto and id_operador.
        parametros.put("di", di);
        parametros.put("df", df);
        parametros.put("id_produto", produto);
        parametros.put("id_cliente", cliente);
        parametros.put("id_operador", operador);
        parametros.put("empresas", empresas);
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        String url = System.getProperty("user.dir") + "/rel/REL_ESTOQUE_DEVOLUCAO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_ESTOQUE_DEVOLUCAO");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Ajuste de Estoque
     *
     * @param empresas
     * @param natureza
     * @param di
     * @param df
     * @param fabricante
     * @param produto
     * @param operador
     * @throws java.lang.Exception
     */
    public void ajusteDeEstoque(String empresas, String natureza, String di, String df, String fabricante, String produto, String operador) throws Exception {

        HashedMap parametros = new HashedMap();
        parametros.put("di", di);
        parametros.put("df", df);
        parametros.put("id_produto", produto);
        parametros.put("id_fabricante", fabricante);
        // The operator filter is passed under the key id_usuario.
        parametros.put("id_usuario", operador);
        parametros.put("empresas", empresas);
        // The nature filter goes to the report as given.
        parametros.put("natureza", natureza);
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        String url = System.getProperty("user.dir") + "/rel/REL_ESTOQUE_AJUSTE_ESTOQUE_ANALITICO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_ESTOQUE_AJUSTE_ESTOQUE_ANALITICO");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Curva ABC Produtos
     *
     * @param empresas
     * @param di
     * @param df
     * @param id_fabricante
     * @param id_categoria
     * @param ordenar
     * @param ordenartitulo
     * @param a
     * @param b
     * @param c
     * @param ativo
     * @param inativo
     * @throws java.lang.Exception
     */
    public void curvaAbcProdutos(String empresas, String di, String df, String id_fabricante, String id_categoria, String ordenar, String ordenartitulo, double a, double b, double c, String ativo, String inativo) throws Exception {

        HashedMap parametros = new HashedMap();
        parametros.put("empresas", empresas);
        parametros.put("id_fabricante", id_fabricante);
        parametros.put("id_categoria", id_categoria);
        parametros.put("di", di);
        parametros.put("df", df);
        parametros.put("ordenar", ordenar);
        parametros.put("ordenartitulo", ordenartitulo);
        // The three class thresholds are autoboxed to Double as they go into the map.
        parametros.put("a", a);
        parametros.put("b", b);
        parametros.put("c", c);
        // The active and inactive filters are passed as separate strings.
        parametros.put("ativo", ativo);
        parametros.put("inativo", inativo);

        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        String url = System.getProperty("user.dir") + "/rel/REL_ESTOQUE_CURVA_ABC_PRODUTO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_ESTOQUE_CURVA_ABC_PRODUTO");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Relatório de Produtos para Balança
     *
     * @param empresas
     * @param categoria
     * @param status
     * @throws java.lang.Exception
     */
    public void produtoParaBalanca(String empresas, String categoria, String status) throws Exception {

        // Balance staging runs before the scale product report is filled. The fill itself uses the
        // connection of the GenericDAO created below.
        tabtempestoquesaldo();

        GenericDAO genericDAO = new GenericDAO();

        HashedMap parametros = new HashedMap();
        parametros.put("empresas", empresas);
        parametros.put("categoria", categoria);
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        // The status filter goes to the report unchanged.
        parametros.put("status", status);

        // Exibe o Relatório
        String url = System.getProperty("user.dir") + "/rel/REL_ESTOQUE_PRODUTOS_BALANCA.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, genericDAO.getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_ESTOQUE_PRODUTOS_BALANCA");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Comparativo de Compra x Venda
     *
     * @param empresas
     * @param dt_inicial
     * @param dt_final
     * @param id_forncedor
     * @param id_categoria
     * @param id_subcategoria
     * @param id_fabricante
     * @param id_produto
     * @throws java.lang.Exception
     */
    public void comparativoCompraVenda(String empresas, String dt_inicial, String dt_final, String id_forncedor, String id_categoria, String id_subcategoria, String id_fabricante, String id_produto) throws Exception {

        // Variaveis de Apoio
        PreparedStatement stmt;

        // IF NOT EXISTS together with the DELETE that follows lets repeated calls in one session
        // reuse the table while starting from an empty table each time.
        stmt = getConnection().prepareStatement("CREATE TEMPORARY TABLE IF NOT EXISTS tabtempcustomedio ("
                + "`id` INTEGER UNSIGNED NOT NULL AUTO_INCREMENT,"
                + "`id_produto` VARCHAR(45),"
                + "`custo_medio` DOUBLE(12,3), PRIMARY KEY (`id`)) ENGINE = InnoDB;");
        stmt.execute();
        stmt = getConnection().prepareStatement("DELETE FROM tabtempcustomedio;");
        stmt.execute();

        // Same create-then-empty pattern as above, this time for the average sale price table.
        stmt = getConnection().prepareStatement("CREATE TEMPORARY TABLE IF NOT EXISTS `tabtempvendamedio` ( "
                + "`id` INTEGER UNSIGNED NOT NULL AUTO_INCREMENT, "
                + "`id_produto` VARCHAR(45), "
                + "`venda_media` DOUBLE(12,3), PRIMARY KEY (`id`)) ENGINE = InnoDB;");
        stmt.execute();
        stmt = getConnection().prepareStatement("DELETE FROM tabtempvendamedio;");
        stmt.execute();

        // Stores the average cost per product over entries with status CC dated inside the period.
        // For example, unit costs of 10 and 14 give 12.000, because DOUBLE(12,3) keeps three
        // decimals.
        stmt = getConnection().prepareStatement("INSERT INTO tabtempcustomedio (id_produto, custo_medio) "
                + "SELECT ed.id_produto, avg(ed.preco_custo) as custo_medio "
                + "FROM entradadet ed "
                + "INNER JOIN entrada e on ed.id_entrada = e.id "
                + "WHERE DATE(e.data_hora) BETWEEN ? AND ? "
                + "AND e.status IN ('CC') "
                + "GROUP BY ed.id_produto;");
        // BETWEEN on DATE() includes both end days.
        stmt.setString(1, dt_inicial);
        stmt.setString(2, dt_final);
        stmt.execute();

        // Stores the average sale price per product, counting only items with status OK in sales
        // with status VN or VF dated inside the period. A product with no such sale gets no row.
        stmt = getConnection().prepareStatement("INSERT INTO tabtempvendamedio (id_produto, venda_media) "
                + "SELECT vd.id_produto, avg(vd.preco) as venda_medio "
                + "FROM vendadet vd "
                + "INNER JOIN venda v on vd.id_venda = v.id "
                + "WHERE DATE(v.data_hora) BETWEEN ? AND ? "
                + "AND v.status IN ('VN', 'VF') "
                + "AND vd.status IN ('OK') "
                + "GROUP BY vd.id_produto;");
        // The same two dates are bound again, so cost and sale averages cover the same days.
        stmt.setString(1, dt_inicial);
        stmt.setString(2, dt_final);
        stmt.execute();

        HashedMap parametros = new HashedMap();

        parametros.put("empresas", empresas);
        parametros.put("dt_inicial", dt_inicial);
        parametros.put("dt_final", dt_final);
        parametros.put("id_categoria", id_categoria);
        parametros.put("id_subcategoria", id_subcategoria);
        parametros.put("id_fabricante", id_fabricante);
        parametros.put("id_fornecedor", id_forncedor);
        parametros.put("id_produto", id_produto);

        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        String url = System.getProperty("user.dir") + "/rel/REL_ESTOQUE_COMPARATIVO_ENTRADA_SAIDA.jasper";
        // The report is filled on the same connection that filled the two temporary tables.
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_ESTOQUE_COMPARATIVO_ENTRADA_SAIDA");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Histórico de Preço
     *
     * @param empresas
     * @param id_produto
     * @param id_fabricante
     * @param id_categoria
     * @param id_usuario
     * @param dt_inicial
     * @param dt_final
     * @throws java.lang.Exception
     */
    public void historicoPrecos(String empresas, String id_produto, String id_fabricante, String id_categoria, String id_usuario, String dt_inicial, String dt_final) throws Exception {

        // Balance staging runs before the price history report is filled.
        tabtempestoquesaldo();

        HashedMap parametros = new HashedMap();
        parametros.put("empresas", empresas);
        parametros.put("id_produto", id_produto);
        parametros.put("id_fabricante", id_fabricante);
        parametros.put("id_categoria", id_categoria);
        parametros.put("id_usuario", id_usuario);
        // id_produto was already put above with the same value; this second put stores it again,
        // so the map still has one entry for the key.
        parametros.put("id_produto", id_produto);
        parametros.put("dt_inicial", dt_inicial);
        parametros.put("dt_final", dt_final);
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        // Exibe o Relatório
        String url = System.getProperty("user.dir") + "/rel/REL_ESTOQUE_HISTORICO_PRECO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_ESTOQUE_HISTORICO_PRECO");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Inventário P7
     *
     * @param empresas
     * @param dataFinal
     * @throws Exception
     */
    public void invetarioP7(String empresas, String dataFinal) throws Exception {

        // Variaveis de Apoio
        PreparedStatement stmt;

        // Dropping first lets the CREATE without IF NOT EXISTS succeed on repeated calls and
        // clears earlier totals.
        stmt = getConnection().prepareStatement("DROP TABLE IF EXISTS `tabTempInventarioEstoque`");
        stmt.executeUpdate();

        stmt = getConnection().prepareStatement("CREATE TEMPORARY TABLE `tabTempInventarioEstoque` ("
                + "`id` INTEGER UNSIGNED NOT NULL AUTO_INCREMENT,"
                + "`id_empresa` INTEGER UNSIGNED,"
                + " `id_produto` VARCHAR(45),"
                + "`entrada` DOUBLE(12,3),"
                + "`saida` DOUBLE(12,3),"
                + "PRIMARY KEY (`id`) ) ENGINE = InnoDB;");
        stmt.executeUpdate();

        // Totals each product and company separately. Rows with operacao E count as entrada and
        // rows with S as saida, and the lower bound is the earliest date in estoque, so the whole
        // history up to dataFinal is included. For example, E 10, S 3 and E 2 give entrada 12 and
        // saida 3.
        stmt = getConnection().prepareStatement("INSERT INTO `tabTempInventarioEstoque` (id_empresa, id_produto, entrada, saida) "
                + "SELECT id_empresa, id_produto, sum(IF(operacao = 'E', quantidade, 0)) , sum(IF(operacao = 'S', quantidade, 0)) "
                + "FROM estoque "
                + "WHERE date(data_hora) between "
                + "(select min(date(data_hora)) from estoque) and ? "
                + "group by id_produto, id_empresa;");
        // The only bound value is the end date; the report receives the same date as dt_final.
        stmt.setString(1, dataFinal);
        stmt.executeUpdate();

        HashedMap parametros = new HashedMap();
        parametros.put("dt_final", dataFinal);
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("empresas", empresas);
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("url_sub", url_sub);

        String url = System.getProperty("user.dir") + "/rel/REL_ESTOQUE_INVENTARIO_P7.jasper";
        // Filled on the connection that created the temporary table.
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_ESTOQUE_INVENTARIO_P7");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Sugestão de Compra
     *
     * @param empresas
     * @param id_fabricante
     * @param id_fornecedor
     * @param id_categoria
     * @param id_produto
     * @param dt_inicial
     * @param dt_final
     * @throws Exception
     */
    public void sugestaoDeCompras(String empresas, String id_fabricante, String id_fornecedor, String id_categoria, String id_produto, String dt_inicial, String dt_final) throws Exception {
        PreparedStatement stmt;

        // The table is created only if it is missing, and the DELETE below then empties it, so
        // each call starts from no rows.
        stmt = getConnection().prepareStatement("CREATE TEMPORARY TABLE IF NOT EXISTS tabtempvendadiasmovimento ("
                + "`id` INTEGER UNSIGNED NOT NULL AUTO_INCREMENT,"
                + " `data_hora` VARCHAR(45), PRIMARY KEY (`id`)) ENGINE = InnoDB;");
        stmt.execute();

        stmt = getConnection().prepareStatement("DELETE FROM tabtempvendadiasmovimento;");
        stmt.execute();

        // Inserts one row per calendar day in the period on which at least one sale exists. For
        // example, sales on two distinct days within a week give two rows, whatever the number of
        // sales. The day is stored as text in a VARCHAR column.
        stmt = getConnection().prepareStatement("insert into tabtempvendadiasmovimento(data_hora) "
                + "SELECT DISTINCT DATE(data_hora) FROM venda WHERE DATE(data_hora) BETWEEN ? AND ?;");
        stmt.setString(1, dt_inicial);
        stmt.setString(2, dt_final);
        stmt.execute();

        HashedMap parametros = new HashedMap();

        parametros.put("id_fabricante", id_fabricante);
        parametros.put("id_fornecedor", id_fornecedor);
        parametros.put("id_categoria", id_categoria);
        parametros.put("id_produto", id_produto);

        parametros.put("dt_inicial", dt_inicial);
        parametros.put("dt_final", dt_final);
        parametros.put("empresas", empresas);
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        // Uses the subfolder field so the report can locate its subreports.
        parametros.put("url_sub", url_sub);

        String url = System.getProperty("user.dir") + "/rel/REL_ESTOQUE_SUGESTAO_COMPRA.jasper";
        // Filled on the connection that filled the day table.
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_ESTOQUE_SUGESTAO_COMPRA");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Tabela de Preço
     *
     * @param empresas
     * @param categoria
     * @param fabricante
     * @param ordem
     * @param ispv1
     * @param ispv2
     * @param ispv3
     * @param ispv4
     * @throws java.lang.Exception
     */
    public void tabelaDePreco(String empresas, String categoria, String fabricante, String ordem, String ispv1, String ispv2, String ispv3, String ispv4) throws Exception {

        // Tabela Temporaria
        tabtempestoquesaldo();

        // The map is built after the balance staging call above has rebuilt tabtempestoquesaldo.
        HashedMap parametros = new HashedMap();

        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        parametros.put("empresas", empresas);
        parametros.put("id_categoria", categoria);
        parametros.put("id_fabricante", fabricante);
        // The four flags go to the report as strings unchanged.
        parametros.put("ispv1", ispv1);
        parametros.put("ispv2", ispv2);
        parametros.put("ispv3", ispv3);
        parametros.put("ispv4", ispv4);
        // The sort choice is passed as text under the key ordem.
        parametros.put("ordem", ordem);

        // Exibe o Relatório
        String url = System.getProperty("user.dir") + "/rel/REL_ESTOQUE_TABELA_PRECOS.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_ESTOQUE_TABELA_PRECOS");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Produto em Promoção
     *
     * @param empresas
     * @param id_fabricante
     * @param id_categoria
     * @param statusPromocao
     * @param estoque
     * @throws Exception
     */
    public void produtoEmPromocao(String empresas, String id_fabricante, String id_categoria, String statusPromocao, String estoque) throws Exception {

        HashedMap parametros = new HashedMap();

        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        // The company filter is passed under the key id_empresa rather than empresas.
        parametros.put("id_empresa", empresas);
        parametros.put("id_fabricante", id_fabricante);
        parametros.put("id_categoria", id_categoria);
        parametros.put("status_promocao", statusPromocao);
        // The stock filter goes to the report as given.
        parametros.put("estoque", estoque);

        // Exibe o Relatório
        String url = System.getProperty("user.dir") + "/rel/REL_ESTOQUE_PRODUTO_PROMOCAO_SINTETICO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_ESTOQUE_PRODUTO_PROMOCAO_SINTETICO");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Relatório de Transferencia de Estoque Entre Empresa Sintetico
     *
     * @param id_empresa
     * @param id_cliente
     * @param natureza
     * @param id_usuario
     * @param dataInicial
     * @param dataFinal
     * @param status
     * @throws Exception
     */
    public void transferenciaEntreEmpresaSintetico(String id_empresa, String id_cliente, String natureza, String id_usuario, String dataInicial, String dataFinal, String status) throws Exception {

        HashedMap parametros = new HashedMap();

        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        // The company filter goes under id_empresa here, while the local-transfer reports below
        // pass theirs as empresas.
        parametros.put("id_empresa", id_empresa);
        parametros.put("id_cliente", id_cliente);
        parametros.put("natureza", natureza);
        parametros.put("id_usuario", id_usuario);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("status", status);

        // Exibe o Relatório
        String url = System.getProperty("user.dir") + "/rel/REL_ESTOQUE_TRANSFERENCIA_EMPRESA_SINTETICO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_ESTOQUE_TRANSFERENCIA_EMPRESA_SINTETICO");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Relatório de Transferencia de Estoque Entre Empresa Analítico
     *
     * @param id_empresa
     * @param id_cliente
     * @param natureza
     * @param id_usuario
     * @param dataInicial
     * @param dataFinal
     * @param status
     * @throws Exception
     */
    public void transferenciaEntreEmpresaAnalitico(String id_empresa, String id_cliente, String natureza, String id_usuario, String dataInicial, String dataFinal, String status) throws Exception {

        HashedMap parametros = new HashedMap();

        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        parametros.put("id_empresa", id_empresa);
        parametros.put("id_cliente", id_cliente);
        parametros.put("natureza", natureza);
        parametros.put("id_usuario", id_usuario);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        // The analytic company-transfer report receives the same keys as the synthetic one.
        parametros.put("status", status);

        // Exibe o Relatório
        String url = System.getProperty("user.dir") + "/rel/REL_ESTOQUE_TRANSFERENCIA_EMPRESA_ANALITICO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_ESTOQUE_TRANSFERENCIA_EMPRESA_ANALITICO");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Transferencia entre locais de estoque analitico
     *
     * @param id_empresa
     * @param local_estoque_origem
     * @param local_estoque_destino
     * @param id_usuario
     * @param dataInicial
     * @param dataFinal
     * @param status
     * @throws Exception
     */
    public void transferenciaEntreLocaisEstoqueAnalitico(String id_empresa, String local_estoque_origem, String local_estoque_destino, String id_usuario, String dataInicial, String dataFinal, String status) throws Exception {

        HashedMap parametros = new HashedMap();

        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        // Subreport folder computed inline, equal to the url_sub field.
        parametros.put("url_sub", System.getProperty("user.dir") + "/rel/");

        parametros.put("empresas", id_empresa);
        // Origin and destination location filters are passed under their own names.
        parametros.put("local_estoque_origem", local_estoque_origem);
        parametros.put("local_estoque_destino", local_estoque_destino);
        parametros.put("status", status);
        parametros.put("id_usuario", id_usuario);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);

        // Exibe o Relatório
        String url = System.getProperty("user.dir") + "/rel/REL_ESTOQUE_TRANSFERENCIA_LOCAL_ESTOQUE_ANALITICO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_ESTOQUE_TRANSFERENCIA_LOCAL_ESTOQUE_ANALITICO");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

    /**
     * Transferencia entre locais de estoque sintetico
     *
     * @param id_empresa
     * @param local_estoque_origem
     * @param local_estoque_destino
     * @param id_usuario
     * @param dataInicial
     * @param dataFinal
     * @param status
     * @throws Exception
     */
    public void transferenciaEntreLocaisEstoqueSintetico(String id_empresa, String local_estoque_origem, String local_estoque_destino, String id_usuario, String dataInicial, String dataFinal, String status) throws Exception {

        HashedMap parametros = new HashedMap();

        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());

        parametros.put("empresas", id_empresa);
        parametros.put("local_estoque_origem", local_estoque_origem);
        parametros.put("local_estoque_destino", local_estoque_destino);
        parametros.put("status", status);
        // This report receives the user filter under the key usuario, while the analytic
        // local-transfer report uses id_usuario.
        parametros.put("usuario", id_usuario);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);

        // Exibe o Relatório
        String url = System.getProperty("user.dir") + "/rel/REL_ESTOQUE_TRANSFERENCIA_LOCAL_ESTOQUE_SINTETICO.jasper";
        // Filled on the inherited connection with no staging step beforehand.
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_ESTOQUE_TRANSFERENCIA_LOCAL_ESTOQUE_SINTETICO");
        ver.setExtendedState(JFrame.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);

    }

}
