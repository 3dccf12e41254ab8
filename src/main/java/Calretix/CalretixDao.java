/*
 * Saves per-company user and password settings in pharmacosconfig and a staging table of Calretix
 * catalogue rows in pharmacosproduto, then merges the staged rows into the product table. The
 * implied order is limpaProdutoCalretix to empty the company's staging rows, inseriCalretixProduto
 * once per item, and then atualizaProduto. atualizaProduto reads every staged row of the company
 * and matches it to a product by barcode. It then either builds an UPDATE whose SET list depends
 * on its boolean options or, if asked, inserts a new product with mostly fixed defaults. Category,
 * manufacturer, NCM and CEST ids come from private get-or-create helpers that share the DAO fields
 * below.
 */
package Calretix;

import Categoria.CategoriaSubDAO;
import Categoria.Categoria_2;

import Cest.CestDao;
import Cest.Cest_2;

import Conecxao.GenericDAO;

import Fabricante.FabricanteDao;
import Fabricante.Fabricante_2;

import Ncm.NcmDao;
import Ncm.Ncm_2;

import Produto.ProdutoDao;
import Produto.Produto_2;

import Util.Funcoes;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores Calretix access settings and staged catalogue rows, and applies those rows to the
 * product table.
 */
public class CalretixDao extends GenericDAO {

    /**
     * Each CalretixDao builds its own set of helper DAOs. produtoDao is used only for the barcode
     * lookup in atualizaProduto; the other four serve only the private get-or-create id helpers.
     */
    private ProdutoDao produtoDao = new ProdutoDao();

    private FabricanteDao fabricanteDao = new FabricanteDao();

    private NcmDao ncmDao = new NcmDao();

    private CategoriaSubDAO categoriaSubDAO = new CategoriaSubDAO();

    /**
     * cestDao is searched by NCM code only (see getIdCest); the CEST code itself is used only when
     * a new row has to be created.
     */
    private CestDao cestDao = new CestDao();

    /**
     * Adds a config row as given. Nothing here checks for an existing row of the same company, and
     * getCalretixConfig reads only the first row it finds for a company.
     */
    public void inseriCalretixConfig(CalretixConfig calretixConfig) throws Exception {
        PreparedStatement stmt = super.getConnection()
                .prepareStatement("insert into pharmacosconfig "
                        + "(id_empresa,usuario,senha) "
                        + "values "
                        + "( ?, ?, ?);");
        stmt.setInt(1, calretixConfig.getId_empresa());
        stmt.setString(2, calretixConfig.getUsuario());
        stmt.setString(3, calretixConfig.getSenha());
        stmt.execute();
        stmt.close();
    }

    /**
     * Stages one product from the Calretix catalogue. The 74 placeholders and their setter
     * indexes must stay in the same order as the column list.
     */
    public void inseriCalretixProduto(CalretixProduto calretixProduto) throws Exception {
        PreparedStatement stmt = super.getConnection()
                .prepareStatement("insert into pharmacosproduto "
                        + "(id_empresa,pagina,total_paginas,total_itens,total_data,id_produto_calretix,codigo_barras,codigo_barras2,codigo_barras3,codigo_barras4,codigo_barras5,registro_anvisa,ggrem,nome_produto,descricao_apresentacao,composicao_principioativo,qtd_embalagem,pf_0,pmc_0,pf_12,pmc_12,pf_17,pmc_17,pf_17_5,pmc_17_5,pf_18,pmc_18,pf_19,pmc_19,pf_19_5,pmc_19_5,pf_20,pmc_20,pf_20_5,pmc_20_5,pf_21,pmc_21,pf_22,pmc_22,pf_17_alc,pmc_17_alc,pf_17_5_alc,pmc_17_5_alc,pf_18_alc,pmc_18_alc,pf_19_alc,pmc_19_alc,pf_20_alc,pmc_20_alc,percentual_ipi,data_vigencia,novo,variacao_preco,id_tarja,portaria_344_98,produto_referencia,cas,dcb,cap,id_fabricante,nome_fabricante,descricao_lista,id_regime_preco,descricao_regime_preco,id_tipo_produto,descricao_tipo_produto,edicao,ncm,id_lcct,cest,classe_terapeutica,atc_code,confaz_87,tiss_tuss) "
                        + "values "
                        + "( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
        // Paging and total counters are copied into every staged row, so each product row also
        // holds the page it came from and the totals of that download.
        stmt.setInt(1, calretixProduto.getId_empresa());
        stmt.setInt(2, calretixProduto.getPagina());
        stmt.setInt(3, calretixProduto.getTotal_paginas());
        stmt.setInt(4, calretixProduto.getTotal_itens());
        stmt.setInt(5, calretixProduto.getTotal_data());
        stmt.setInt(6, calretixProduto.getId_produto_calretix());
        stmt.setString(7, calretixProduto.getCodigo_barras());
        stmt.setString(8, calretixProduto.getCodigo_barras2());
        stmt.setString(9, calretixProduto.getCodigo_barras3());
        stmt.setString(10, calretixProduto.getCodigo_barras4());
        stmt.setString(11, calretixProduto.getCodigo_barras5());
        stmt.setString(12, calretixProduto.getRegistro_anvisa());
        stmt.setString(13, calretixProduto.getGgrem());
        stmt.setString(14, calretixProduto.getNome_produto());
        stmt.setString(15, calretixProduto.getDescricao_apresentacao());
        stmt.setString(16, calretixProduto.getComposicao_principioativo());
        // qtd_embalagem and all the pf and pmc price columns are bound as doubles, while the
        // codes, flags, ids and the validity date are bound as text.
        stmt.setDouble(17, calretixProduto.getQtd_embalagem());
        stmt.setDouble(18, calretixProduto.getPf_0());
        stmt.setDouble(19, calretixProduto.getPmc_0());
        stmt.setDouble(20, calretixProduto.getPf_12());
        stmt.setDouble(21, calretixProduto.getPmc_12());
        stmt.setDouble(22, calretixProduto.getPf_17());
        stmt.setDouble(23, calretixProduto.getPmc_17());
        stmt.setDouble(24, calretixProduto.getPf_17_5());
        stmt.setDouble(25, calretixProduto.getPmc_17_5());
        stmt.setDouble(26, calretixProduto.getPf_18());
        stmt.setDouble(27, calretixProduto.getPmc_18());
        stmt.setDouble(28, calretixProduto.getPf_19());
        stmt.setDouble(29, calretixProduto.getPmc_19());
        stmt.setDouble(30, calretixProduto.getPf_19_5());
        stmt.setDouble(31, calretixProduto.getPmc_19_5());
        stmt.setDouble(32, calretixProduto.getPf_20());
        stmt.setDouble(33, calretixProduto.getPmc_20());
        stmt.setDouble(34, calretixProduto.getPf_20_5());
        stmt.setDouble(35, calretixProduto.getPmc_20_5());
        stmt.setDouble(36, calretixProduto.getPf_21());
        stmt.setDouble(37, calretixProduto.getPmc_21());
        stmt.setDouble(38, calretixProduto.getPf_22());
        stmt.setDouble(39, calretixProduto.getPmc_22());
        stmt.setDouble(40, calretixProduto.getPf_17_alc());
        stmt.setDouble(41, calretixProduto.getPmc_17_alc());
        stmt.setDouble(42, calretixProduto.getPf_17_5_alc());
        stmt.setDouble(43, calretixProduto.getPmc_17_5_alc());
        stmt.setDouble(44, calretixProduto.getPf_18_alc());
        stmt.setDouble(45, calretixProduto.getPmc_18_alc());
        stmt.setDouble(46, calretixProduto.getPf_19_alc());
        stmt.setDouble(47, calretixProduto.getPmc_19_alc());
        stmt.setDouble(48, calretixProduto.getPf_20_alc());
        stmt.setDouble(49, calretixProduto.getPmc_20_alc());
        stmt.setDouble(50, calretixProduto.getPercentual_ipi());
        // The validity date is kept as raw text here; atualizaProduto later checks it with
        // Funcoes.validaDataUSA and writes null for anything that fails.
        stmt.setString(51, calretixProduto.getData_vigencia());
        stmt.setString(52, calretixProduto.getNovo());
        stmt.setString(53, calretixProduto.getVariacao_preco());
        stmt.setString(54, calretixProduto.getId_tarja());
        stmt.setString(55, calretixProduto.getPortaria_344_98());
        stmt.setString(56, calretixProduto.getProduto_referencia());
        stmt.setString(57, calretixProduto.getCas());
        stmt.setString(58, calretixProduto.getDcb());
        stmt.setString(59, calretixProduto.getCap());
        stmt.setString(60, calretixProduto.getId_fabricante());
        stmt.setString(61, calretixProduto.getNome_fabricante());
        stmt.setString(62, calretixProduto.getDescricao_lista());
        stmt.setString(63, calretixProduto.getId_regime_preco());
        stmt.setString(64, calretixProduto.getDescricao_regime_preco());
        stmt.setString(65, calretixProduto.getId_tipo_produto());
        stmt.setString(66, calretixProduto.getDescricao_tipo_produto());
        stmt.setString(67, calretixProduto.getEdicao());
        stmt.setString(68, calretixProduto.getNcm());
        stmt.setString(69, calretixProduto.getId_lcct());
        stmt.setString(70, calretixProduto.getCest());
        stmt.setString(71, calretixProduto.getClasse_terapeutica());
        stmt.setString(72, calretixProduto.getAtc_code());
        stmt.setString(73, calretixProduto.getConfaz_87());
        stmt.setString(74, calretixProduto.getTiss_tuss());
        // Each call runs one insert of its own, so loading a catalogue means one call and one
        // statement per product.
        stmt.execute();
        stmt.close();
    }

    /**
     * The row is picked by id, so the object must carry the id read by getCalretixConfig.
     * id_empresa, usuario and senha are all overwritten, even when only one of them changed.
     */
    public void alteraCalretixConfig(CalretixConfig calretixConfig) throws Exception {
        PreparedStatement stmt = super.getConnection()
                .prepareStatement("update pharmacosconfig set "
                        + "id_empresa = ?,"
                        + "usuario = ?,"
                        + "senha = ? "
                        + "where id = ?;");
        stmt.setInt(1, calretixConfig.getId_empresa());
        stmt.setString(2, calretixConfig.getUsuario());
        stmt.setString(3, calretixConfig.getSenha());
        stmt.setInt(4, calretixConfig.getId());
        stmt.execute();
        stmt.close();
    }

    /**
     * If there is no config row, an empty CalretixConfig is returned instead of null, with id and
     * id_empresa at their default of 0. Only the first matching row is read.
     */
    public CalretixConfig getCalretixConfig(int id_empresa) throws Exception {
        CalretixConfig calretixConfig = new CalretixConfig();
        PreparedStatement stmt = super.getConnection()
                .prepareStatement("select * from pharmacosconfig where id_empresa = '" + id_empresa + "';");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            calretixConfig.setId(rs.getInt("id"));
            calretixConfig.setId_empresa(rs.getInt("id_empresa"));
            calretixConfig.setUsuario(rs.getString("usuario"));
            calretixConfig.setSenha(rs.getString("senha"));
        }
        rs.close();
        stmt.close();
        return calretixConfig;
    }

    /**
     * Deletes every staged Calretix row of the company. It runs before a fresh load, so
     * atualizaProduto only sees the latest import.
     */
    public void limpaProdutoCalretix(int id_empresa) throws Exception {
        PreparedStatement stmt = super.getConnection()
                .prepareStatement("delete from pharmacosproduto where id_empresa = '" + id_empresa + "';");
        stmt.execute();
        stmt.close();
    }

    /**
     * Merges the staged rows of one company into produto. ids_categoria is a comma-separated id
     * list, and only products whose category is in it are updated. Each boolean turns one group of
     * UPDATE columns on. inseriProdNovos makes rows with no matching barcode become new products;
     * otherwise those rows are skipped.
     */
    public void atualizaProduto(int id_empresa, String ids_categoria,
            boolean prodAumentoPreco, boolean prodReducaoPreco,
            boolean prodPrecoCusto, boolean inseriProdNovos,
            boolean prodRms, boolean prodNomeApresentacao,
            boolean prodPrincipioAtivo, boolean prodCategoria,
            boolean prodFabricante,
            boolean prodAtualizaPmc) throws Exception {
        // With auto-commit off, the statements run on this connection form one transaction. A
        // failure rolls it back, and switching auto-commit back on in finally commits whatever is
        // still pending, as JDBC defines.
        Connection com = super.getConnection();
        com.setAutoCommit(false);
        try {
            // The list is parsed before anything is read or written, so a bad id list fails with
            // nothing changed. The catch below turns that failure into a rollback and a rethrow.
            String idsCategoria = formataIdsCategoria(ids_categoria);
            PreparedStatement stmt = super.getConnection()
                    .prepareStatement("select * from pharmacosproduto where id_empresa = '" + id_empresa + "';");
            ResultSet rs = stmt.executeQuery();
            while (rs.next()) {
                // Matching uses only the main codigo_barras column; codigo_barras2 to
                // codigo_barras5 are staged but not used here. An id of 0 on the returned object
                // is treated as no matching product.
                Produto_2 produto = produtoDao.getProdutoBarrasPeldeLin(rs.getString("codigo_barras"));
                if (produto.getId() != 0) {
                    // The product's current sale price, cost and cmv are read before any change.
                    // They drive the raise or cut comparisons and the margin calculations below.
                    double preco_venda_lc = produto.getPreco_venda();
                    double preco_custo_lc = produto.getPreco_custo();
                    double cmv = produto.getIxviNo().getPreco_cmv();

                    // The PF and PMC are picked from the per-rate price columns of this row by
                    // CalretixFuncoes. The 0 and 12 rates and the "alc" columns are not passed
                    // in.
                    double preco_custo_calretix_pf = CalretixFuncoes.
                            getPrecoPf(rs.getDouble("pf_17"),
                                    rs.getDouble("pf_17_5"),
                                    rs.getDouble("pf_18"),
                                    rs.getDouble("pf_19"),
                                    rs.getDouble("pf_19_5"),
                                    rs.getDouble("pf_20"),
                                    rs.getDouble("pf_20_5"),
                                    rs.getDouble("pf_21"),
                                    rs.getDouble("pf_22"));
                    double preco_venda_calretix_pmc = CalretixFuncoes.
                            getPrecoPmc(rs.getDouble("pmc_17"),
                                    rs.getDouble("pmc_17_5"),
                                    rs.getDouble("pmc_18"),
                                    rs.getDouble("pmc_19"),
                                    rs.getDouble("pmc_19_5"),
                                    rs.getDouble("pmc_20"),
                                    rs.getDouble("pmc_20_5"),
                                    rs.getDouble("pmc_21"),
                                    rs.getDouble("pmc_22"));
                    // The SET list is built in pieces that each end with a comma. The fixed tail
                    // ending in linha_med has none, so the SQL is valid whatever flags are set.
                    // Text values go through placeholders in parametros, while numbers and ids are
                    // written into the SQL text.
                    String sql = "update produto set ";
                    // text values are bound as parameters in the order they appear in the statement
                    List<String> parametros = new ArrayList<>();
                    if (prodNomeApresentacao) {
                        sql += "nome = ?, ";
                        // The new name joins the product name and the presentation with a space,
                        // removes accents and uppercases it. A null part becomes the text null
                        // through string concatenation.
                        parametros.add(Funcoes.removerAcentos(rs.getString("nome_produto") + " " + rs.getString("descricao_apresentacao")).toUpperCase());
                    }
                    if (prodPrincipioAtivo) {
                        sql += "descricao = ?, ";
                        // A null active-ingredient composition is stored as an empty string rather
                        // than null.
                        parametros.add(Funcoes.removerAcentos(rs.getString("composicao_principioativo") != null ? rs.getString("composicao_principioativo").toUpperCase() : ""));
                    }
                    if (prodRms) {
                        sql += "rms_med = ?, ";
                        parametros.add(CalretixFuncoes.formataRms(rs.getString("registro_anvisa")));
                    }
                    if (prodCategoria) {
                        // getIdCategoria may insert a new category while the SQL is still being
                        // built. The category row then exists even if the final UPDATE matches no
                        // product. The WHERE below checks the product's old category, not the new
                        // one.
                        sql += "id_categoria = " + this.getIdCategoria(rs.getString("descricao_tipo_produto")) + ", ";
                    }
                    if (prodFabricante) {
                        sql += "id_fabricante = " + this.getIdFabricante(rs.getString("nome_fabricante")) + ", ";
                    }
                    // Cost columns are taken from the staged price only when neither price-raise
                    // nor price-cut is on. So margem_lucro is written by at most one of the three
                    // blocks: the raise and cut tests use opposite comparisons, and this block is
                    // off whenever either of them is on.
                    if (prodPrecoCusto && !prodAumentoPreco && !prodReducaoPreco) {
                        sql += "valor_compra = '" + preco_custo_calretix_pf + "', ";
                        sql += "preco_compra = '" + preco_custo_calretix_pf + "', ";
                        sql += "preco_custo = '" + preco_custo_calretix_pf + "', ";
                        // The margin is recomputed from the new staged cost while keeping the
                        // product's current sale price and cmv.
                        sql += "margem_lucro = '" + Funcoes.getMarkUpMargem(preco_custo_calretix_pf, preco_venda_lc, cmv) + "', ";
                    }
                    // Example: current price 10.00 and staged price 12.50 gives preco_venda 12.50
                    // and a margin from the unchanged local cost. With a staged price of 8.00 this
                    // block is skipped and only the cut block below can apply. Equal prices change
                    // neither.
                    if (prodAumentoPreco && (preco_venda_calretix_pmc > preco_venda_lc)) {
                        sql += "margem_lucro = '" + Funcoes.getMarkUpMargem(preco_custo_lc, preco_venda_calretix_pmc, cmv) + "', ";
                        sql += "preco_venda = '" + preco_venda_calretix_pmc + "', ";

                    }
                    if (prodReducaoPreco && preco_venda_calretix_pmc < preco_venda_lc) {
                        sql += "margem_lucro = '" + Funcoes.getMarkUpMargem(preco_custo_lc, preco_venda_calretix_pmc, cmv) + "', ";
                        sql += "preco_venda = '" + preco_venda_calretix_pmc + "', ";
                    }
                    // preco_pmc follows the staged price on its own flag, independent of the raise
                    // and cut decisions.
                    if (prodAtualizaPmc) {
                        sql += "preco_pmc = '" + preco_venda_calretix_pmc + "', ";
                    }
                    // The change timestamp is set only when at least one optional group is on,
                    // even though the Calretix fields below are written on every pass.
                    if (prodAumentoPreco || prodReducaoPreco || prodPrecoCusto || prodRms || prodNomeApresentacao || prodPrincipioAtivo || prodCategoria || prodFabricante || prodAtualizaPmc) {
                        sql += "datahora_alteracao = now() ,";
                    }
                    // A date that fails the format check clears the stored date instead of keeping
                    // the old one.
                    if (Funcoes.validaDataUSA(rs.getString("data_vigencia"))) {
                        sql += "data_vigencia_med = ?, ";
                        parametros.add(rs.getString("data_vigencia"));
                    } else {
                        sql += "data_vigencia_med = null, ";
                    }
                    // These Calretix fields are written for every matched product whatever the
                    // flags. This also keeps the SET list from ever being empty.
                    sql += "codigo_med = ?, ";
                    parametros.add(rs.getString("id_produto_calretix"));
                    sql += "edicao_calretix = ?, ";
                    parametros.add(rs.getString("edicao"));
                    sql += "tipo_med = ?, ";
                    parametros.add(CalretixFuncoes.tipoLista(rs.getString("descricao_lista")));
                    sql += "tabela_med = ?, ";
                    parametros.add(CalretixFuncoes.tipoPreco(rs.getString("descricao_regime_preco")));
                    sql += "linha_med = ? ";
                    parametros.add(CalretixFuncoes.tipoProduto(rs.getString("descricao_tipo_produto")));
                    // Only products flagged med_podeatualizar = 'S' and in one of the chosen
                    // categories are changed. Others keep all their values, including the Calretix
                    // fields above.
                    sql += "where ";
                    sql += "med_podeatualizar = 'S' ";
                    sql += "and id_categoria in (" + idsCategoria + ") ";
                    sql += "and codigo_barras = ?;";
                    parametros.add(rs.getString("codigo_barras"));
                    // Every placeholder is bound with setString in list order. Starting at index 1
                    // maps parametros.get(0) to the first ? in the SQL, and the barcode, added
                    // last, fills the WHERE placeholder.
                    PreparedStatement stmtAtualiza = super.getConnection().prepareStatement(sql);
                    for (int i = 0; i < parametros.size(); i++) {
                        stmtAtualiza.setString(i + 1, parametros.get(i));
                    }
                    // The affected-row count is not checked, so a product filtered out by the
                    // WHERE clause passes silently.
                    stmtAtualiza.executeUpdate();
                } else if (inseriProdNovos) {
                    // Prices come from the same per-rate columns as in the update branch, so a new
                    // and an updated product get the same PF and PMC from equal rows.
                    double preco_custo_calretix_pf = CalretixFuncoes.
                            getPrecoPf(rs.getDouble("pf_17"),
                                    rs.getDouble("pf_17_5"),
                                    rs.getDouble("pf_18"),
                                    rs.getDouble("pf_19"),
                                    rs.getDouble("pf_19_5"),
                                    rs.getDouble("pf_20"),
                                    rs.getDouble("pf_20_5"),
                                    rs.getDouble("pf_21"),
                                    rs.getDouble("pf_22"));
                    double preco_venda_calretix_pmc = CalretixFuncoes.
                            getPrecoPmc(rs.getDouble("pmc_17"),
                                    rs.getDouble("pmc_17_5"),
                                    rs.getDouble("pmc_18"),
                                    rs.getDouble("pmc_19"),
                                    rs.getDouble("pmc_19_5"),
                                    rs.getDouble("pmc_20"),
                                    rs.getDouble("pmc_20_5"),
                                    rs.getDouble("pmc_21"),
                                    rs.getDouble("pmc_22"));
                    // No cmv exists for a product that has not been created yet, so 0 is passed
                    // for it.
                    double markUpMargem = Funcoes.getMarkUpMargem(preco_custo_calretix_pf, preco_venda_calretix_pmc, 0);
                    // The numbers in the column comments count columns, while the setter indexes
                    // below count only the ? placeholders. For example, codigo_barras is column 3
                    // but parameter 1. The 20 placeholders must stay in the order the setters bind
                    // them.
                    PreparedStatement stmtNovo = super.getConnection().prepareStatement( ""
                            + "insert into produto ("
                            + "codigo,"//1
                            + "referencia,"//2
                            + "codigo_barras,"//3
                            + "nome,"//4
                            + "descricao,"//5
                            + "id_ixvino,"//6
                            + "id_categoria,"//7
                            + "id_ncm,"//8
                            + "id_cest,"//9
                            + "id_fabricante,"//10
                            + "id_fornecedor,"//11
                            + "id_unidade,"//12
                            + "id_unidadeatacado2,"//13
                            + "id_unidadeatacado3,"//14
                            + "id_unidadeatacado4,"//15
                            + "id_unidadeembalagem,"//16
                            + "id_subcategoria,"//17
                            + "id_empresa,"//18
                            + "pode_desconto,"//19
                            + "pode_fracionado,"//20
                            + "pode_balanca,"//21
                            + "pode_lote,"//22
                            + "pode_comissao,"//23
                            + "pode_lerpeso,"//24
                            + "pode_atualizarncm,"//25
                            + "datahora_cadastro,"//26
                            + "datahora_alteracao,"//27
                            + "preco_compra,"//28
                            + "valor_compra,"//29
                            + "preco_custo,"//30
                            + "custo_medio,"//31
                            + "preco_venda,"//32
                            + "margem_ideal,"//33
                            + "margem_lucro,"//34
                            + "desconto_max,"//35
                            + "preco_venda2,"//36
                            + "margem_lucro2,"//37
                            + "qtd_minimapv2,"//38
                            + "desconto_max2,"//39
                            + "preco_venda3,"//40
                            + "margem_lucro3,"//41
                            + "qtd_minimapv3,"//42
                            + "desconto_max3,"//43
                            + "preco_venda4,"//44
                            + "margem_lucro4,"//45
                            + "qtd_minimapv4,"//46
                            + "desconto_max4,"//47
                            + "preco_antigo,"//48
                            + "valor_frete,"//49
                            + "ipi,"//50
                            + "preco_promocao,"//51
                            + "data_promocaoinicial,"//52
                            + "data_promocaofinal,"//53
                            + "comissao,"//54
                            + "comissao_valor,"//55
                            + "fidelidade_pontos,"//56
                            + "estoque_minimo,"//57
                            + "estoque_max,"//58
                            + "estoque_tara,"//59
                            + "qtd_embalagem,"//60
                            + "qtd_diasvalidade,"//61
                            + "peso_bruto,"//62
                            + "peso_liquido,"//63
                            + "tipo_produto,"//64
                            + "origem_produto,"//65
                            + "ex_tipi,"//66
                            + "ativo,"//67
                            + "observacoes,"//68
                            + "foto,"//69
                            + "foto2,"//70
                            + "foto3,"//71
                            + "local,"//72
                            + "ref_cruzada1,"//73
                            + "ref_cruzada2,"//74
                            + "ref_cruzada3,"//75
                            + "ref_cruzada4,"//76
                            + "ref_cruzada5,"//77
                            + "ref_cruzada6,"//78
                            + "cod_ean,"//79
                            + "codigo_med,"//80
                            + "tipo_med,"//81
                            + "tabela_med,"//82
                            + "linha_med,"//83
                            + "ref_anvisa_med,"//84
                            + "portaria_med,"//85
                            + "rms_med,"//86
                            + "data_vigencia_med,"//87
                            + "edicao_calretix,"//88
                            + "comb_cprodanp,"//89
                            + "comb_descanp,"//90
                            + "comb_percentualgaspetroleo,"//91
                            + "comb_percentualgasnaturalnacional,"//92
                            + "comb_percentualgasnaturalimportado,"//93
                            + "comb_valorpartida,"//94
                            + "med_classeterapeutica,"//95
                            + "med_unidademedida,"//96
                            + "med_usoprolongado,"//97
                            + "med_podeatualizar,"//98
                            + "med_precovendafpop,"//99
                            + "med_margemfpop,"//100
                            + "med_apresentacaofpop,"//101
                            + "zaltano_codigointerno,"//102
                            + "zaltano_produtonome,"//103
                            + "zaltano_datahoraalteracacao,"//104
                            + "preco_pmc,"//105
                            + "trib_unidadetributavel,"//106
                            + "pode_producao_propria,"//107
                            + "id_nutricional"//108
                            + ") values ( "
                            + "'', "//codigo
                            + "'', "//referencia
                            + "?, "//codigo_barras
                            + "?, "//nome
                            + "?, "//descricao
                            + "1, "//id_ixvino
                            + "?, "//id_categoria
                            + "?, "//id_ncm
                            + "?, "//id_cest
                            + "?, "//id_fabricante
                            + "1, "//id_fornecedor
                            + "1, "//id_unidade
                            + "0, "//id_unidadeatacado2
                            + "0, "//id_unidadeatacado3
                            + "0, "//id_unidadeatacado4
                            + "0, "//id_unidadeembalagem
                            + "1, "//id_subcategoria
                            + "1, "//id_empresa
                            + "'S', "//pode_desconto
                            + "'N', "//pode_fracionado
                            + "'N', "//pode_balanca
                            + "'N', "//pode_lote
                            + "'S', "//pode_comissao
                            + "'N', "//pode_lerpeso
                            + "'S', "//pode_atualizarncm
                            + "now(), "//datahora_cadastro
                            + "now(),"//datahora_alteracao
                            + "?, "//preco_compra
                            + "?, "//valor_compra
                            + "?, "//preco_custo
                            + "0.0, "//custo_medio
                            + "?, "//preco_venda
                            + "0.0, "//margem_ideal
                            + "?, "//margem_lucro
                            + "0.0, "//desconto_max
                            + "0.0, "//preco_venda2
                            + "0.0, "//margem_lucro2
                            + "0.0, "//qtd_minimapv2
                            + "0.0, "//desconto_max2
                            + "0.0, "//preco_venda3
                            + "0.0, "//margem_lucro3
                            + "0.0, "//qtd_minimapv3
                            + "0.0, "//desconto_max3
                            + "0.0, "//preco_venda4
                            + "0.0, "//margem_lucro4
                            + "0.0, "//qtd_minimapv4
                            + "0.0, "//desconto_max4
                            + "0.0, "//preco_antigo
                            + "0.0, "//valor_frete
                            + "0.0, "//ipi
                            + "0.0, "//preco_promocao
                            + "null, "//data_promocaoinicial
                            + "null, "//data_promocaofinal
                            + "0.0, "//comissao
                            + "0.0, "//comissao_valor
                            + "0.0, "//fidelidade_pontos
                            + "0.0, "//estoque_minimo
                            + "0.0, "//estoque_max
                            + "0.0, "//estoque_tara
                            + "1.0, "//qtd_embalagem
                            + "'0', "//qtd_diasvalidade
                            + "0.0, "//peso_bruto
                            + "0.0, "//peso_liquido
                            + "'PRODUTO', "//tipo_produto
                            + "'0', "//origem_produto
                            + "'', "//ex_tipi
                            + "'1', "//ativo
                            + "'', "//observacoes
                            + "'', "//foto
                            + "'', "//foto2
                            + "'', "//foto3
                            + "'', "//local
                            + "'', "//ref_cruzada1
                            + "'', "//ref_cruzada2
                            + "'', "//ref_cruzada3
                            + "'', "//ref_cruzada4
                            + "'', "//ref_cruzada5
                            + "'', "//ref_cruzada6
                            + "null, "//cod_ean
                            + "?, "//codigo_med
                            + "?, "//tipo_med
                            + "?, "//tabela_med
                            + "?, "//linha_med
                            + "?, "//ref_anvisa_med
                            + "' ', "//portaria_med
                            + "?, "//rms_med
                            + "?, "//data_vigencia_med
                            + "null, "//edicao_calretix
                            + "'', "//comb_cprodanp
                            + "'', "//comb_descanp
                            + "0.0, "//comb_percentualgaspetroleo
                            + "0.0, "//comb_percentualgasnaturalnacional
                            + "0.0, "//comb_percentualgasnaturalimportado
                            + "0.0, "//comb_valorpartida
                            + "' ', "//med_classeterapeutica
                            + "' ', "//med_unidademedida
                            + "' ', "//med_usoprolongado
                            + "'S', "//med_podeatualizar
                            + "0.0, "//med_precovendafpop
                            + "0.0, "//med_margemfpop
                            + "0.0, "//med_apresentacaofpop
                            + "'', "//zaltano_codigointerno
                            + "'', "//zaltano_produtonome
                            + "null, "//zaltano_datahoraalteracacao
                            + "?, "//preco_pmc
                            + "'',"//trib_unidadetributavel
                            + "'N',"//pode_producao_propria
                            + "0"//id_nutricional
                            + ");");
                    // Each setter's trailing comment names the column it fills; the other columns
                    // take the fixed literals in the VALUES list.
                    stmtNovo.setString(1, rs.getString("codigo_barras")); //codigo_barras
                    stmtNovo.setString(2, Funcoes.removerAcentos(rs.getString("nome_produto") + " " + rs.getString("descricao_apresentacao")).toUpperCase()); //nome
                    stmtNovo.setString(3, rs.getString("composicao_principioativo") != null ? rs.getString("composicao_principioativo").toUpperCase() : ""); //descricao
                    // The four id lookups may each insert a reference row before the product
                    // itself is inserted. A null source value gives id 1 instead.
                    stmtNovo.setInt(4, this.getIdCategoria(rs.getString("descricao_tipo_produto"))); //id_categoria
                    stmtNovo.setInt(5, this.getIdNcm(rs.getString("ncm"))); //id_ncm
                    stmtNovo.setInt(6, this
                            .getIdCest(rs.getString("cest"), rs.getString("ncm")));//id_cest
                    stmtNovo.setInt(7, this.getIdFabricante(rs.getString("nome_fabricante")));//id_fabricante
                    stmtNovo.setDouble(8, preco_custo_calretix_pf);//preco_compra
                    stmtNovo.setDouble(9, preco_custo_calretix_pf);//valor_compra
                    stmtNovo.setDouble(10, preco_custo_calretix_pf);//preco_custo
                    stmtNovo.setDouble(11, preco_venda_calretix_pmc);//preco_venda
                    stmtNovo.setDouble(12, markUpMargem);//margem_lucro
                    stmtNovo.setString(13, rs.getString("id_produto_calretix"));//codigo_med
                    stmtNovo.setString(14, CalretixFuncoes.tipoLista(rs.getString("descricao_lista")));//tipo_med
                    stmtNovo.setString(15, CalretixFuncoes.tipoPreco(rs.getString("descricao_regime_preco")));//tabela_med
                    stmtNovo.setString(16, CalretixFuncoes.tipoProduto(rs.getString("descricao_tipo_produto")));//linha_med
                    stmtNovo.setString(17, rs.getString("produto_referencia"));//ref_anvisa_med
                    // rms_med and ref_anvisa_med come from different staged columns: the formatted
                    // registro_anvisa and produto_referencia.
                    stmtNovo.setString(18, CalretixFuncoes.formataRms(rs.getString("registro_anvisa")));//rms_med
                    // The date gets the same format check used when updating; anything else is stored as null.
                    stmtNovo.setString(19, Funcoes.validaDataUSA(rs.getString("data_vigencia")) ? rs.getString("data_vigencia") : null);//data_vigencia_med
                    // The staged price fills both preco_venda and preco_pmc for a new product.
                    stmtNovo.setDouble(20, preco_venda_calretix_pmc);//preco_pmc
                    stmtNovo.execute();
                    stmtNovo.close();
                }
            }
            // Rows are handled one at a time while the result set stays open. The lookups and
            // writes for each row run before the next row is read.
            rs.close();
            stmt.close();

        } catch (Exception ex) {
            // The rollback discards every update and insert of this run on the connection in com.
            // The rethrown exception carries only text built from the original, not the original
            // as its cause.
            ex.printStackTrace();
            com.rollback();
            throw new Exception(ex.getMessage() + "\n" + ex.getCause() + "\n" + ex.getLocalizedMessage());

        } finally {
            // Runs on success and on failure. After a rollback there is nothing left to commit, so
            // re-enabling auto-commit only commits a run that finished.
            com.setAutoCommit(true);

        }
    }

    /**
     * Normalises the comma-separated category list into plain integers for the IN clause. An empty
     * string, an empty entry such as in "3,,7", or any non-numeric entry makes Integer.parseInt
     * throw NumberFormatException. A null list throws NullPointerException.
     */
    private String formataIdsCategoria(String ids) {
        StringBuilder lista = new StringBuilder();
        for (String id : ids.split(",")) {
            if (lista.length() > 0) {
                lista.append(",");
            }
            // Parsing each id and writing it back means only digits and an optional sign can reach
            // the SQL text. It also drops the quotes and spaces around each id ("'3','7'" gives 3,7).
            lista.append(Integer.parseInt(id.replace("'", "").trim()));
        }
        return lista.toString();
    }

    /**
     * Get-or-create by exact name: a null name gives id 1. A name with no match is inserted as an
     * active manufacturer, and its id is then read with Funcoes.getUltimoId.
     */
    private int getIdFabricante(String nomeFrabricante) throws Exception {
        if (nomeFrabricante == null) {
            return 1;
        }
        int id_fabricante = fabricanteDao.getFabricanteNome(nomeFrabricante).getId();
        if (id_fabricante == 0) {
            Fabricante_2 fabricante = new Fabricante_2();
            fabricante.setNome(nomeFrabricante);
            fabricante.setDatahora_alteracao(Funcoes.getDataHoraSrv());
            fabricante.setAtivo("1");
            fabricanteDao.inserir(fabricante);
            id_fabricante = Funcoes.getUltimoId();
        }
        return id_fabricante;
    }

    /**
     * Same get-or-create pattern for categories: a null name gives id 1. An unknown name becomes
     * an active category with commission 0 and pode_gourmet "NAO".
     */
    private int getIdCategoria(String nomeCategoria) throws Exception {
        if (nomeCategoria == null) {
            return 1;
        }
        int id_categoria = categoriaSubDAO.getCategoria(nomeCategoria).getId();
        if (id_categoria == 0) {
            Categoria_2 categoria = new Categoria_2();
            categoria.setNome(nomeCategoria);
            categoria.setComissao(0);
            categoria.setPode_gourmet("NAO");
            categoria.setDatahora_alteracao(Funcoes.getDataHoraSrv());
            categoria.setAtivo("1");
            categoriaSubDAO.inseriCategoria(categoria);
            id_categoria = Funcoes.getUltimoId();
        }
        return id_categoria;
    }

    /**
     * Both codes must be present, or id 1 is returned. The existing row is found by NCM alone, so
     * any CEST row with the same NCM is reused. The staged CEST code is stored only when a new row
     * with an empty description is created.
     */
    private int getIdCest(String codigoCest, String codigoNcm) throws Exception {
        if (codigoCest == null || codigoNcm == null) {
            return 1;
        }
        int id_cest = cestDao.getCestNcm(codigoNcm).getId();
        if (id_cest == 0) {
            Cest_2 cest = new Cest_2();
            cest.setCest(codigoCest);
            cest.setNcm(codigoNcm);
            cest.setDescricao("");

            cestDao.inserir(cest);
            id_cest = Funcoes.getUltimoId();
        }
        return id_cest;
    }

    /**
     * A null code gives id 1. An unknown code becomes an active NCM row with zero tax rates, null
     * validity dates and empty text fields, and its id is then read with Funcoes.getUltimoId.
     */
    private int getIdNcm(String codigoNcm) throws Exception {
        if (codigoNcm == null) {
            return 1;
        }
        int id_ncm = ncmDao.getNcmCodigo(codigoNcm).getId();
        if (id_ncm == 0) {
            Ncm_2 ncm = new Ncm_2();
            ncm.setCodigo(codigoNcm);
            ncm.setEx("");
            ncm.setDescricao("");
            ncm.setAtivo("1");
            ncm.setAliquota_estadual(0);
            ncm.setAliquota_nacional(0);
            ncm.setAliquota_municipal(0);
            ncm.setAliquota_internacional(0);
            ncm.setVigenciainicio(null);
            ncm.setVigenciafim(null);
            ncm.setVersao("");
            ncm.setChave("");
            ncmDao.inserir(ncm);
            id_ncm = Funcoes.getUltimoId();
        }
        return id_ncm;
    }

}
