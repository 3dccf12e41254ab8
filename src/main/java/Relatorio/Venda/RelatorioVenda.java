/*
 * Builds and shows the sales reports. Each public method copies its filter arguments into a
 * JasperReports parameter map and adds the same three header values taken from CyroDor_2: footer
 * text, company trade name and logo image. It then fills a precompiled .jasper file from the "rel"
 * folder under the working directory over a database connection, and opens the result in a
 * maximized JasperViewer window. comparativoDeVendas first runs a chain of SQL statements that
 * rebuild four temporary tables, and each table is read by a later step, so their order matters.
 * No state is kept between calls beyond the two path fields.
 */
package Relatorio.Venda;

import Conecxao.GenericDAO;

import Relatorio.Estoque.RelatorioEstoque;

import CyroDor.CyroDor_2;

import java.awt.Dialog;
import java.sql.PreparedStatement;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.apache.commons.collections.map.HashedMap;

/**
 * Extends GenericDAO, so getConnection() can be called on this object. Most methods still fill
 * their report on a connection from a newly created GenericDAO. vendasCartoesSintetico and the SQL
 * steps of comparativoDeVendas use this object's own getConnection().
 */
public class RelatorioVenda extends GenericDAO {

    /**
     * Base folder handed to reports as "url_sub", so subreports are resolved from the same "rel"
     * folder as the main report.
     */
    private String url_sub = System.getProperty("user.dir") + "/rel/";
    /**
     * Holds the working directory alone, without the "/rel/" suffix. It is read once, when the
     * object is created. Only comparativoDeVendas uses it, appending "/rel/" and the chosen report
     * name itself; the other methods read user.dir again on every call.
     */
    private String url_dir = System.getProperty("user.dir");

    /**
     * Dates, customer name and user go to the report as plain strings under "dt_inicial",
     * "dt_final", "cliente" and "usuario". How they filter, and what an empty or null value does,
     * is decided by the report's own query. Keys must match the parameter names declared in the
     * compiled report. A key the report does not declare is ignored, and an undeclared name leaves
     * that report parameter at its default.
     */
    public void listegemVendasSimples(String dataInicial, String dataFinal, String clienteNome, String usuario) throws Exception {
        // HashedMap from Commons Collections is a java.util.Map, which is what fillReport expects.
        // Keys are report parameter names, and putting a key a second time replaces the earlier
        // value.
        HashedMap parametros = new HashedMap();
        // The header values are read from CyroDor_2 on each call, so they reflect its state at
        // that moment. If getEmpresaSistema() or getLogo() return null, the chained call throws
        // NullPointerException before any query runs.
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("cliente", clienteNome);
        parametros.put("usuario", usuario);
        // The path is built from user.dir at call time, so the "rel" folder with the compiled
        // reports must sit under the directory the program was started from.
        String url = System.getProperty("user.dir") + "/rel/LISTAGEM_VENDAS_SIMPLES.jasper";
        // fillReport loads the compiled file and runs its query on the given connection. A missing
        // file, a bad parameter type or an SQL error comes out of this method as an exception,
        // before any window is created.
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        // The false argument is isExitOnClose, so closing the viewer only disposes that window and
        // does not end the application.
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("LISTAGEM_VENDAS_SIMPLES");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        // APPLICATION_EXCLUDE keeps the viewer usable while a modal dialog of the application is
        // open, so a report opened from inside such a dialog can still be scrolled and printed.
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        // The window is made visible only after title, size and modality are set, so it appears
        // directly in its final form.
        ver.setVisible(true);
    }

    /**
     * This report takes its dates under "dt_inicio" and "dt_fim", not "dt_inicial"/"dt_final" like
     * most methods here. caixa and tipos are passed through unchanged, and no customer or user
     * filter is sent.
     */
    public void listegemSangriasSuprimentoSintetico(String dataInicial, String dataFinal, String caixa, String tipos) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("dt_inicio", dataInicial);
        parametros.put("dt_fim", dataFinal);
        parametros.put("caixa", caixa);
        parametros.put("tipos", tipos);
        String url = System.getProperty("user.dir") + "/rel/LISTAGEM_SANGRIA_SUPRIMENTO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("LISTAGEM_SANGRIA_SUPRIMENTO");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Takes thirteen filter strings. The start date goes under "dt_inicio" while the end date goes
     * under "dt_final", so the two keys do not follow the same pattern. The company filter travels
     * under "empresas", because "empresa" already holds the trade name put just above.
     */
    public void produtosVendidosAnalitico(String empresas, String dataInicial, String dataFinal, String vendedor, String categoria, String subcategoria, String caixa, String cliente, String id_produto, String tipo, String fabricante, String estado, String cidade) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("empresas", empresas);
        parametros.put("dt_inicio", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("categoria", categoria);
        parametros.put("subcategoria", subcategoria);
        parametros.put("vendedor", vendedor);
        parametros.put("cliente", cliente);
        parametros.put("caixa", caixa);
        parametros.put("id_produto", id_produto);
        parametros.put("tipo", tipo);
        parametros.put("fabricante", fabricante);
        parametros.put("estado", estado);
        parametros.put("cidade", cidade);
        String url = System.getProperty("user.dir") + "/rel/LISTAGEM_PRODUTOS_VENDIDOS.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("LISTAGEM_PRODUTOS_VENDIDOS");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Uses the same thirteen filters and keys as produtosVendidosAnalitico; only the compiled file
     * differs. Its first argument is named empresa but is stored under "empresas". Storing it
     * under "empresa" would overwrite the trade name put two lines earlier.
     */
    public void produtosVendidosSintetico(String empresa, String dataInicial, String dataFinal, String vendedor, String categoria, String subcategoria, String caixa, String cliente, String id_produto, String tipo, String fabricante, String estado, String cidade) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("empresas", empresa);
        parametros.put("dt_inicio", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("categoria", categoria);
        parametros.put("subcategoria", subcategoria);
        parametros.put("vendedor", vendedor);
        parametros.put("cliente", cliente);
        parametros.put("caixa", caixa);
        parametros.put("id_produto", id_produto);
        parametros.put("tipo", tipo);
        parametros.put("fabricante", fabricante);
        parametros.put("estado", estado);
        parametros.put("cidade", cidade);
        String url = System.getProperty("user.dir") + "/rel/LISTAGEM_PRODUTOS_VENDIDOS_SINTETICO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("LISTAGEM_PRODUTOS_VENDIDOS_SINTETICO");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Sends only companies, the two dates and a category. The category goes under "id_categoria",
     * while the dates use "dt_inicial"/"dt_final".
     */
    public void produtosMaisMenosVendido(String empresas, String dataInicial, String dataFinal, String categoria) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        parametros.put("id_categoria", categoria);
        String url = System.getProperty("user.dir") + "/rel/LISTAGEM_PRODUTOS_MAIS_MENOS_VENDIDOS.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("LISTAGEM_PRODUTOS_MAIS_MENOS_VENDIDOS");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Sends seven filters. Here the user argument keeps the key "usuario", and customer, cash
     * register and type go under "cliente", "caixa" and "tipo". No "url_sub" is passed.
     */
    public void vendasSintetico(String empresas, String dataInicial, String dataFinal, String clienteNome, String usuario, String caixa, String tipo) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("cliente", clienteNome);
        parametros.put("usuario", usuario);
        parametros.put("caixa", caixa);
        parametros.put("tipo", tipo);
        parametros.put("empresas", empresas);
        String url = System.getProperty("user.dir") + "/rel/VENDAS_SINTETICA.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("VENDAS_SINTETICA");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Takes the same seven arguments as vendasSintetico but sends usuario under the key
     * "vendedor". It also adds "url_sub", computed inline to the same value the url_sub field
     * holds.
     */
    public void vendasAnalitico(String empresas, String dataInicial, String dataFinal, String clienteNome, String usuario, String caixa, String tipo) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("url_sub", System.getProperty("user.dir") + "/rel/");
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("cliente", clienteNome);
        parametros.put("vendedor", usuario);
        parametros.put("caixa", caixa);
        parametros.put("tipo", tipo);
        parametros.put("empresas", empresas);
        String url = System.getProperty("user.dir") + "/rel/LISTAGEM_VENDAS_ANALITICO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("LISTAGEM_VENDAS_ANALITICO");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Besides the filters, the report receives four price-table names from CyroDor_2.getConfig()
     * under "n_preco1" to "n_preco4". They are read on every call, so the values passed always
     * match the configuration at that moment.
     */
    public void tipoPreco(String empresas, String dataInicial, String dataFinal, String id_categoria, String tipoVenda) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("id_categoria", id_categoria);
        parametros.put("empresas", empresas);
        parametros.put("tipo_venda", tipoVenda);
        parametros.put("n_preco1", CyroDor_2.getConfig().getEstoque_nome_tab_preco1());
        parametros.put("n_preco2", CyroDor_2.getConfig().getEstoque_nome_tab_preco2());
        parametros.put("n_preco3", CyroDor_2.getConfig().getEstoque_nome_tab_preco3());
        parametros.put("n_preco4", CyroDor_2.getConfig().getEstoque_nome_tab_preco4());
        parametros.put("url_sub", System.getProperty("user.dir") + "/rel/");
        String url = System.getProperty("user.dir") + "/rel/REL_VENDAS_TIPO_PRECO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_VENDAS_TIPO_PRECO");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Sends the user filter under "id_usuario" rather than "usuario". Only companies and the two
     * dates go with it.
     */
    public void comissaoPorUsuario(String empresas, String dataInicial, String dataFinal, String usuario) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        parametros.put("id_usuario", usuario);
        String url = System.getProperty("user.dir") + "/rel/REL_VENDAS_COMISSAO_USUARIO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_VENDAS_COMISSAO_USUARIO");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Adds "url_sub" from the field, plus product, user, category and manufacturer filters under
     * id_* keys. The signature order differs from the key order: the two dates come last, so
     * callers must pass them in that position.
     */
    public void comissaoPorProduto(String empresas, String produto, String usuario, String categoria, String fabricante, String dataInicial, String dataFinal) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("url_sub", url_sub);
        parametros.put("id_produto", produto);
        parametros.put("id_usuario", usuario);
        parametros.put("id_categoria", categoria);
        parametros.put("id_fabricante", fabricante);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        String url = System.getProperty("user.dir") + "/rel/REL_VENDAS_COMISSAO_PRODUTO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_VENDAS_COMISSAO_PRODUTO");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * The signature puts usuario before the dates and categoria last. They are stored as
     * "id_usuario" and "id_categoria", and no url_sub is passed.
     */
    public void comissaoPorCategoria(String empresas, String usuario, String dataInicial, String dataFinal, String categoria) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("id_usuario", usuario);
        parametros.put("id_categoria", categoria);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        String url = System.getProperty("user.dir") + "/rel/REL_VENDAS_COMISSAO_CATEGORIA.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_VENDAS_COMISSAO_CATEGORIA");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Sends the payment filter under "id_pagamento" and the user under "id_usuario", and passes
     * "url_sub" from the field.
     */
    public void comissaoPorFormaPagamento(String empresas, String dataInicial, String dataFinal, String usuario, String pagamento) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("url_sub", url_sub);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        parametros.put("id_usuario", usuario);
        parametros.put("id_pagamento", pagamento);
        String url = System.getProperty("user.dir") + "/rel/REL_VENDAS_COMISSAO_FORMA_PAGAMENTO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_VENDAS_COMISSAO_FORMA_PAGAMENTO");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Adds payment, customer and tipoComissao filters to the usual dates, companies and user.
     * tipoComissao is stored under "tipo_comissao", and no url_sub is passed.
     */
    public void comissaoPorLiquidez(String empresas, String dataInicial, String dataFinal, String usuario, String pagamento, String cliente, String tipoComissao) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        parametros.put("id_usuario", usuario);
        parametros.put("id_pagamento", pagamento);
        parametros.put("id_cliente", cliente);
        parametros.put("tipo_comissao", tipoComissao);
        String url = System.getProperty("user.dir") + "/rel/REL_VENDAS_COMISSAO_LIQUIDEZ.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_VENDAS_COMISSAO_LIQUIDEZ");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Takes the same seven arguments, in the same order and under the same keys, as
     * comissaoPorProduto, url_sub included. Only the compiled file and the window title differ.
     */
    public void comissaoPorPontos(String empresas, String produto, String usuario, String categoria, String fabricante, String dataInicial, String dataFinal) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("url_sub", url_sub);
        parametros.put("id_produto", produto);
        parametros.put("id_usuario", usuario);
        parametros.put("id_categoria", categoria);
        parametros.put("id_fabricante", fabricante);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        String url = System.getProperty("user.dir") + "/rel/REL_VENDAS_PONTOS_PRODUTO_USUARIO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_VENDAS_PONTOS_PRODUTO_USUARIO");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Sends a "status" filter next to "id_convenio" and "id_cliente". convenioAnalitico takes no
     * status but adds url_sub instead.
     */
    public void convenioSintetico(String empresas, String dataInicial, String dataFinal, String id_convenio, String id_cliente, String status) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        parametros.put("id_convenio", id_convenio);
        parametros.put("id_cliente", id_cliente);
        parametros.put("status", status);
        String url = System.getProperty("user.dir") + "/rel/REL_VENDAS_CONVENIO_SINTETICO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_VENDAS_CONVENIO_SINTETICO");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Same keys as convenioSintetico minus "status", plus "url_sub" from the field.
     */
    public void convenioAnalitico(String empresas, String dataInicial, String dataFinal, String id_convenio, String id_cliente) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("url_sub", url_sub);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        parametros.put("id_convenio", id_convenio);
        parametros.put("id_cliente", id_cliente);
        String url = System.getProperty("user.dir") + "/rel/REL_VENDAS_CONVENIO_ANALITICO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_VENDAS_CONVENIO_ANALITICO");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Unlike its neighbours, this method fills the report on this object's own getConnection()
     * instead of on a new GenericDAO. Its filters go under "id_usuario", "id_caixa", "status" and
     * "tipo_fpag", and url_sub is computed inline.
     */
    public void vendasCartoesSintetico(String empresas, String dataInicial, String dataFinal, String id_usuario, String id_caixa, String status, String tipo_fpag) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("url_sub", System.getProperty("user.dir") + "/rel/");
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        parametros.put("id_usuario", id_usuario);
        parametros.put("id_caixa", id_caixa);
        parametros.put("status", status);
        parametros.put("tipo_fpag", tipo_fpag);
        String url = System.getProperty("user.dir") + "/rel/REL_VENDAS_CARTAO_SINTETICA.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_VENDAS_CARTAO_SINTETICA");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * The id_vendedor argument is stored under "id_usuario", so the report receives it under the
     * user key. url_sub comes from the field.
     */
    public void atendimentoBalcaoAnalitico(String empresas, String dataInicial, String dataFinal, String id_vendedor, String status, String id_cliente) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("url_sub", url_sub);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        parametros.put("id_usuario", id_vendedor);
        parametros.put("status", status);
        parametros.put("id_cliente", id_cliente);
        String url = System.getProperty("user.dir") + "/rel/REL_ATENDIMENTO_BALCAO_ANALITICO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_ATENDIMENTO_BALCAO_ANALITICO");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Takes the same arguments and fills the same keys as atendimentoBalcaoAnalitico. Only the
     * compiled file and title differ.
     */
    public void atendimentoBalcaoSintetico(String empresas, String dataInicial, String dataFinal, String id_vendedor, String status, String id_cliente) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("url_sub", url_sub);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        parametros.put("id_usuario", id_vendedor);
        parametros.put("status", status);
        parametros.put("id_cliente", id_cliente);
        String url = System.getProperty("user.dir") + "/rel/REL_ATENDIMENTO_BALCAO_SINTETICO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_ATENDIMENTO_BALCAO_SINTETICO");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * ordem and limite are handed to the report unchanged as strings. Any numeric conversion or
     * validation of limite therefore happens inside the report, not here.
     */
    public void rankingVendasPorCliente(String empresas, String dataInicial, String dataFinal, String ordem, String limite) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("empresas", empresas);
        parametros.put("ordem", ordem);
        parametros.put("limite", limite);
        String url = System.getProperty("user.dir") + "/rel/REL_VENDAS_LISTAGEM_RANKING_CLIENTE.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_VENDAS_LISTAGEM_RANKING_CLIENTE");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Sends dates for two ranges, product filters and an order. It builds temporary tables in a
     * fixed order. tabtempvendadet gets the valid sale lines from either range, and tabtempproduto
     * gets product data filtered by category, subcategory, manufacturer and supplier.
     * tabtempvendadet_p1 and tabtempvendadet_p2 get per-product, per-company totals for the first
     * and second range. Only then is the report filled. A MySQL temporary table exists only in the
     * session that created it, so these steps all run on this object's getConnection(). rel must
     * be "SINTETICO" or "ANALITICO".
     */
    public void comparativoDeVendas(String empresas, String dataInicial1, String dataFinal1, String dataInicial2, String dataFinal2, String categoria, String subcategoria, String fabricante, String fornecedor, String ordem, String rel) throws Exception {
        PreparedStatement stmt;

        // Dropping first makes a repeat call in the same session start from an empty table. A
        // CREATE TEMPORARY TABLE without IF NOT EXISTS fails while a table of that name still
        // exists.
        stmt = this.getConnection().prepareStatement("DROP TABLE IF EXISTS tabtempvendadet;");
        stmt.execute();
        stmt.close();
        stmt = this.getConnection().prepareStatement("CREATE TEMPORARY TABLE `tabtempvendadet` (  `id` int(11) NOT NULL AUTO_INCREMENT,  `id_empresa` int(11) NOT NULL,  `id_produto` int(11) NOT NULL,  `preco_venda` double(12,3) DEFAULT NULL,  `preco_custo` double(12,3) DEFAULT NULL,  `quantidade` double(12,3) DEFAULT NULL,  `sub_total` double(12,3) DEFAULT NULL,  `data_hora` datetime DEFAULT NULL,  PRIMARY KEY (`id`))ENGINE = InnoDB;");
        stmt.execute();
        stmt.close();
        // The OR of two BETWEEN ranges takes lines from both periods in one pass. date() strips
        // the time, so a sale late on a final day still falls inside. Only sales with status VN or
        // VF and lines with status OK are copied. If the ranges overlap, a line is copied once
        // here but is later counted in both p1 and p2.
        stmt = this.getConnection().prepareStatement("insert into tabtempvendadet(id_empresa, id_produto, preco_venda, preco_custo, quantidade, sub_total, data_hora) select v.id_empresa, vd.id_produto, vd.preco, vd.preco_custo, vd.quantidade, vd.sub_total, v.data_hora from vendadet vd inner join venda v on vd.id_venda = v.id where (date(v.data_hora) between ? and ? OR date(v.data_hora) between ? and ?) and v.status in ('VN','VF') and vd.status = 'OK';");
        // Dates are bound as strings and compared with date(), so they must be in a form MySQL
        // reads as a date, such as year-month-day with dashes. Otherwise no line matches.
        stmt.setString(1, dataInicial1);
        stmt.setString(2, dataFinal1);
        stmt.setString(3, dataInicial2);
        stmt.setString(4, dataFinal2);
        stmt.execute();
        stmt.close();

        stmt = this.getConnection().prepareStatement("DROP TABLE IF EXISTS tabtempproduto;");
        stmt.execute();
        stmt.close();
        // tabtempproduto is rebuilt the same way. Its id column is only a row counter, and the
        // rows are effectively keyed by id_produto and id_empresa through the GROUP BY of the
        // insert below.
        stmt = this.getConnection().prepareStatement("CREATE TEMPORARY TABLE `tabtempproduto` (   `id` INTEGER UNSIGNED NOT NULL AUTO_INCREMENT,   `id_produto` int(11) NOT NULL,  `id_empresa` int(11) NOT NULL,  `nome` VARCHAR(200),   `id_categoria` INTEGER UNSIGNED,   `id_subcategoria` INTEGER UNSIGNED,   `id_fabricante` INTEGER UNSIGNED,   `id_fornecedor` INTEGER UNSIGNED,   `categoria` VARCHAR(200),   `estoque` DOUBLE(12,3),   PRIMARY KEY (`id`) )ENGINE = InnoDB;");
        stmt.execute();
        stmt.close();
        // The insert below joins tabtempestoquesaldo, so this call has to stay before it. It runs
        // on a separate RelatorioEstoque instance.
        new RelatorioEstoque().tabtempestoquesaldo();
        // One row per product and company, with the summed stock balance. The filters use LIKE on
        // string arguments, so callers pass either an id or a wildcard pattern such as "%" to
        // match everything. The inner joins drop products that have no category or no row in
        // tabtempestoquesaldo. Because the join runs over every sale line of the product, the
        // summed stock is divided by the number of matching sale lines.
        stmt = this.getConnection().prepareStatement("insert into tabtempproduto(id_empresa, id_produto, nome, id_categoria, id_subcategoria, id_fabricante, id_fornecedor, categoria, estoque) select vd.id_empresa, p.id, p.nome, p.id_categoria, p.id_subcategoria, p.id_fabricante, p.id_fornecedor, c.nome, sum(es.quantidade) / count(distinct vd.id) from tabtempvendadet vd inner join produto p on p.id = vd.id_produto inner join categoria c on p.id_categoria = c.id inner join tabtempestoquesaldo es on p.id = es.id_produto where p.id_categoria like ? and p.id_subcategoria like ? and p.id_fabricante like ? and p.id_fornecedor like ? group by vd.id_produto, vd.id_empresa;");
        // Worked case: a product has two tabtempestoquesaldo rows holding 4 and 6 and is sold in
        // three lines for one company. It joins into six rows, so sum gives 30 and count distinct
        // vd.id gives 3, storing 10, the total of both rows. The stock join is on product only, so
        // that total spans every company's rows. A product whose id_categoria or other filtered
        // column is NULL is left out even with "%", because NULL LIKE '%' is not true.
        stmt.setString(1, categoria);
        stmt.setString(2, subcategoria);
        stmt.setString(3, fabricante);
        stmt.setString(4, fornecedor);
        stmt.execute();
        stmt.close();

        stmt = this.getConnection().prepareStatement("DROP TABLE IF EXISTS tabtempvendadet_p1;");
        stmt.execute();
        stmt.close();
        // The drop just before guarantees that this create always builds an empty table. A second
        // call in the same session cannot append to results left from the first.
        stmt = this.getConnection().prepareStatement("CREATE TEMPORARY TABLE IF NOT EXISTS `tabtempvendadet_p1` (   `id` INTEGER UNSIGNED NOT NULL AUTO_INCREMENT,   `id_empresa` int(11) NOT NULL,  `id_produto` INTEGER UNSIGNED,   `preco_venda` DOUBLE(12,3),   `preco_custo` DOUBLE(12,3),   `quantidade` DOUBLE(12,3),   `total` DOUBLE(12,3),   PRIMARY KEY (`id`) )ENGINE = InnoDB;");
        stmt.execute();
        stmt.close();
        // Totals per product and company within the first range: average unit price and cost over
        // the lines, summed quantity and summed sub_total. Example: two lines at price 10,
        // quantity 2, sub_total 20 and price 12, quantity 3, sub_total 36 give preco_venda 11,
        // quantidade 5 and total 56. The average counts each line once, not weighted by quantity.
        // The join to produto drops lines whose product row no longer exists.
        stmt = this.getConnection().prepareStatement("insert into tabtempvendadet_p1(id_empresa, id_produto, preco_venda, preco_custo, quantidade, total) select vd.id_empresa, vd.id_produto, avg(vd.preco_venda), avg(vd.preco_custo), sum(vd.quantidade), sum(vd.sub_total) from tabtempvendadet vd inner join produto p on vd.id_produto = p.id where date(vd.data_hora) between ? and ? group by vd.id_produto, vd.id_empresa;");
        stmt.setString(1, dataInicial1);
        stmt.setString(2, dataFinal1);
        stmt.execute();
        stmt.close();

        stmt = this.getConnection().prepareStatement("DROP TABLE IF EXISTS tabtempvendadet_p2;");
        stmt.execute();
        stmt.close();
        stmt = this.getConnection().prepareStatement("CREATE TEMPORARY TABLE IF NOT EXISTS `tabtempvendadet_p2` (   `id` INTEGER UNSIGNED NOT NULL AUTO_INCREMENT,   `id_empresa` int(11) NOT NULL,  `id_produto` INTEGER UNSIGNED,   `preco_venda` DOUBLE(12,3),   `preco_custo` DOUBLE(12,3),   `quantidade` DOUBLE(12,3),   `total` DOUBLE(12,3),   PRIMARY KEY (`id`) )ENGINE = InnoDB;");
        stmt.execute();
        stmt.close();
        // Runs the same aggregation for the second range into tabtempvendadet_p2. That table has
        // exactly the layout of tabtempvendadet_p1, so both hold one row per product and company
        // in the same form.
        stmt = this.getConnection().prepareStatement("insert into tabtempvendadet_p2(id_empresa, id_produto, preco_venda, preco_custo, quantidade, total) select vd.id_empresa, vd.id_produto, avg(vd.preco_venda), avg(vd.preco_custo), sum(vd.quantidade), sum(vd.sub_total) from tabtempvendadet vd inner join produto p on vd.id_produto = p.id where date(vd.data_hora) between ? and ? group by vd.id_produto, vd.id_empresa;");
        stmt.setString(1, dataInicial2);
        stmt.setString(2, dataFinal2);
        stmt.execute();
        stmt.close();

        // The report receives the first range as dt_inicial/dt_final and the second as
        // dt_inicial2/dt_final2. It also gets the same category, subcategory, manufacturer and
        // supplier strings that fed the LIKE filters above.
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("url_sub", url_sub);
        parametros.put("dt_inicial", dataInicial1);
        parametros.put("dt_final", dataFinal1);
        parametros.put("dt_inicial2", dataInicial2);
        parametros.put("dt_final2", dataFinal2);
        parametros.put("empresas", empresas);
        parametros.put("id_categoria", categoria);
        parametros.put("id_subcategoria", subcategoria);
        parametros.put("id_fabricante", fabricante);
        parametros.put("id_fornecedor", fornecedor);
        parametros.put("ordem", ordem);
        // Only "SINTETICO" and "ANALITICO" map to a report name. Any other value yields an empty
        // name and the path ".../rel/.jasper". A null rel throws NullPointerException here, after
        // all temporary tables were already built. The resolved name also becomes the window
        // title.
        rel = rel.equals("SINTETICO") ? "REL_VENDAS_COMPARACAO_POR_PERIODO_SINTETICO" : rel.equals("ANALITICO") ? "REL_VENDAS_COMPARACAO_POR_PERIODO_ANALITICO" : "";
        // The path starts from url_dir, which was read when this object was created, rather than
        // from a fresh System.getProperty call like the other methods.
        JasperPrint fillReport = JasperFillManager.fillReport(url_dir + "/rel/" + rel + ".jasper", parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle(rel);
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * The year goes to the report as a string under "ano". The argument id_fornecedo is stored
     * under the key "id_fornecedor", and tipo is passed unchanged.
     */
    public void produtosVendidosMensal(String empresas, String ano, String id_produto, String id_fornecedo, String tipo) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("empresas", empresas);
        parametros.put("id_fornecedor", id_fornecedo);
        parametros.put("ano", ano);
        parametros.put("id_produto", id_produto);
        parametros.put("tipo", tipo);
        String url = System.getProperty("user.dir") + "/rel/REL_MOVIMENTO_PRODUTO_MENSAL_SAIDA.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_MOVIMENTO_PRODUTO_MENSAL_SAIDA");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * The report file is chosen by appending tipoRelatorio to the base name. For example, with
     * "SINTETICO" the file is REL_VENDAS_FORMA_DE_PAGAMENTO_SINTETICO.jasper. A value with no
     * matching file makes the fill throw.
     */
    public void formaDePagamento(String empresas, String usuario, String id_pagamento, String ordem, String tipoRelatorio, String dataInicial, String dataFinal, String status) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("empresas", empresas);
        parametros.put("ordem", ordem);
        parametros.put("usuario", usuario);
        parametros.put("id_pagamento", id_pagamento);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("status", status);
        // The window title is built from the same suffix, so it always names the file that was
        // filled.
        String url = System.getProperty("user.dir") + "/rel/REL_VENDAS_FORMA_DE_PAGAMENTO_" + tipoRelatorio + ".jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_VENDAS_FORMA_DE_PAGAMENTO_" + tipoRelatorio);
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Sends the sale status filter under "venda_status" and the cash register under "id_caixa". No
     * url_sub is passed.
     */
    public void produtosCancelados(String empresas, String id_usuario, String id_caixa, String dataInicial, String dataFinal, String venda_status) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("empresas", empresas);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("id_usuario", id_usuario);
        parametros.put("id_caixa", id_caixa);
        parametros.put("venda_status", venda_status);
        String url = System.getProperty("user.dir") + "/rel/REL_VENDA_PRODUTOS_CANCELADOS_SINTETICO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_VENDA_PRODUTOS_CANCELADOS_SINTETICO");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Unlike most methods here, the company filter goes under "id_empresa", not "empresas". An
     * estoque string is passed along with status and the two dates.
     */
    public void produtosSemVendas(String id_empresa, String id_fabricante, String id_categoria, String estoque, String status, String dataInicial, String dataFinal) throws Exception {
        HashedMap parametros = new HashedMap();
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        parametros.put("id_empresa", id_empresa);
        parametros.put("id_fabricante", id_fabricante);
        parametros.put("id_categoria", id_categoria);
        parametros.put("estoque", estoque);
        parametros.put("status", status);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        String url = System.getProperty("user.dir") + "/rel/REL_VENDAS_PRODUTOS_SEM_VENDA.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_VENDAS_PRODUTOS_SEM_VENDA");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

    /**
     * Also keyed by "id_empresa". The filters are put before the header values, which changes
     * nothing, because the report looks parameters up by name and the map's order does not matter.
     */
    public void ultimasVendas(String id_empresa, String cliente, String dataInicial, String dataFinal) throws Exception {
        HashedMap parametros = new HashedMap();

        parametros.put("id_empresa", id_empresa);
        parametros.put("cliente", cliente);
        parametros.put("dt_inicial", dataInicial);
        parametros.put("dt_final", dataFinal);
        parametros.put("sistema", CyroDor_2.getRodape());
        parametros.put("empresa", CyroDor_2.getEmpresaSistema().getFantasia());
        parametros.put("url_logo", CyroDor_2.getLogo().getImage());
        String url = System.getProperty("user.dir") + "/rel/REL_ULTIMA_VENDA_CLIENTE_SINTETICO.jasper";
        JasperPrint fillReport = JasperFillManager.fillReport(url, parametros, new GenericDAO().getConnection());
        JasperViewer ver = new JasperViewer(fillReport, false);
        ver.setTitle("REL_ULTIMA_VENDA_CLIENTE_SINTETICO");
        ver.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
        ver.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        ver.setVisible(true);
    }

}
