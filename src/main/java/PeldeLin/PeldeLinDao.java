/*
 * Loads a company's imported price rows and login config into the abcfarmaproduto and
 * abcfarmaconfig tables, then applies those rows to the produto table. A run is expected to clear
 * the company's rows with limpaProdutoPeldeLin, insert each imported row with
 * inseriPeldeLinProduto, and then call atualizaProduto. atualizaProduto only reads what is already
 * stored for that company. For each stored row it either updates the product that has the same
 * barcode or, when asked, inserts a new product. Missing manufacturer, category, NCM and CEST
 * records are created on the way by the getId helpers.
 */
package PeldeLin;

import Calretix.CalretixFuncoes;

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
 * Data access for the PeldeLin price table: it stores imported rows and config, then applies them
 * to the product table. The four lookup DAOs back the getId helpers, which find a record by name
 * or code or create it.
 */
public class PeldeLinDao extends GenericDAO {

    /**
     * Each helper DAO is created with this object and used only by the getId helpers at the end of
     * the class, to look up or insert reference records.
     */
    private FabricanteDao fabricanteDao = new FabricanteDao();
    private NcmDao ncmDao = new NcmDao();
    private CategoriaSubDAO categoriaSubDAO = new CategoriaSubDAO();
    private CestDao cestDao = new CestDao();

    public void inseriPeldeLinProduto(PeldeLinProduto peldeLinProduto) throws Exception {
        // The column list and the VALUES list both hold 72 entries (6 + 8 + 22 + 13 + 15 + 8), and
        // the setter calls below fill them in that same order. Adding or moving a column means
        // changing all three places together.
        PreparedStatement stmt = getConnection().prepareStatement("insert into abcfarmaproduto "
                + "(id_empresa,pagina,total_paginas,total_itens,total_data,limite,"
                + "id_produto_abacfarma,codigo_barras,registro_anvisa,ggrem,nome_produto,descricao_apresentacao,composicao_principioativo,qtd_embalagem,"
                + "pf_0,pmc_0,pf_12,pmc_12,pf_17,pmc_17,pf_17_5,pmc_17_5,pf_18,pmc_18,pf_19,pmc_19,pf_19_5,pmc_19_5,pf_20,pmc_20,pf_20_5,pmc_20_5,pf_21,pmc_21,pf_22,pmc_22,"
                + "pf_17_alc,pmc_17_alc,pf_17_5_alc,pmc_17_5_alc,pf_18_alc,pmc_18_alc,pf_19_alc,pmc_19_alc,pf_19_5_alc,pmc_19_5_alc,pf_20_alc,pmc_20_alc,percentual_ipi,"
                + "data_vigencia,novo,variacao_preco,ncm,id_tarja,classe_terapeutica,portaria_344_98,produto_referencia,cas,dcb,atc_code,cap,confaz_87,tiss_tuss,cest,"
                + "id_fabricante,nome_fabricante,id_lcct,descricao_lista,id_regime_preco,descricao_regime_preco,id_tipo_produto,descricao_tipo_produto)"
                + " values ( "
                + "?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?"
                + ");");
        // Parameters 1 to 6 store the paging data of the import (page, page count, item count,
        // total, limit) with each product row.
        stmt.setInt(1, peldeLinProduto.getId_empresa());
        stmt.setInt(2, peldeLinProduto.getPagina());
        stmt.setInt(3, peldeLinProduto.getTotal_paginas());
        stmt.setInt(4, peldeLinProduto.getTotal_itens());
        stmt.setInt(5, peldeLinProduto.getTotal_data());
        stmt.setString(6, peldeLinProduto.getLimite());

        // Parameters 7 to 14 hold the product's identity: the source product id, barcode,
        // registration, name, presentation, active ingredient and pack quantity.
        stmt.setInt(7, peldeLinProduto.getId_produto_abacfarma());
        stmt.setString(8, peldeLinProduto.getCodigo_barras());
        stmt.setString(9, peldeLinProduto.getRegistro_anvisa());
        stmt.setString(10, peldeLinProduto.getGgrem());
        stmt.setString(11, peldeLinProduto.getNome_produto());
        stmt.setString(12, peldeLinProduto.getDescricao_apresentacao());
        stmt.setString(13, peldeLinProduto.getComposicao_principioativo());
        stmt.setDouble(14, peldeLinProduto.getQtd_embalagem());

        // Parameters 15 to 36 are pf/pmc pairs for each tax rate, from 0 up to 22, in the same
        // order as the column list.
        stmt.setDouble(15, peldeLinProduto.getPf_0());
        stmt.setDouble(16, peldeLinProduto.getPmc_0());
        stmt.setDouble(17, peldeLinProduto.getPf_12());
        stmt.setDouble(18, peldeLinProduto.getPmc_12());
        stmt.setDouble(19, peldeLinProduto.getPf_17());
        stmt.setDouble(20, peldeLinProduto.getPmc_17());
        stmt.setDouble(21, peldeLinProduto.getPf_17_5());
        stmt.setDouble(22, peldeLinProduto.getPmc_17_5());
        stmt.setDouble(23, peldeLinProduto.getPf_18());
        stmt.setDouble(24, peldeLinProduto.getPmc_18());
        stmt.setDouble(25, peldeLinProduto.getPf_19());
        stmt.setDouble(26, peldeLinProduto.getPmc_19());
        stmt.setDouble(27, peldeLinProduto.getPf_19_5());
        stmt.setDouble(28, peldeLinProduto.getPmc_19_5());
        stmt.setDouble(29, peldeLinProduto.getPf_20());
        stmt.setDouble(30, peldeLinProduto.getPmc_20());
        stmt.setDouble(31, peldeLinProduto.getPf_20_5());
        stmt.setDouble(32, peldeLinProduto.getPmc_20_5());
        stmt.setDouble(33, peldeLinProduto.getPf_21());
        stmt.setDouble(34, peldeLinProduto.getPmc_21());
        stmt.setDouble(35, peldeLinProduto.getPf_22());
        stmt.setDouble(36, peldeLinProduto.getPmc_22());

        // Parameters 37 to 48 are the _alc variants, which exist only for the rates 17 to 20.
        stmt.setDouble(37, peldeLinProduto.getPf_17_alc());
        stmt.setDouble(38, peldeLinProduto.getPmc_17_alc());
        stmt.setDouble(39, peldeLinProduto.getPf_17_5_alc());
        stmt.setDouble(40, peldeLinProduto.getPmc_17_5_alc());
        stmt.setDouble(41, peldeLinProduto.getPf_18_alc());
        stmt.setDouble(42, peldeLinProduto.getPmc_18_alc());
        stmt.setDouble(43, peldeLinProduto.getPf_19_alc());
        stmt.setDouble(44, peldeLinProduto.getPmc_19_alc());
        stmt.setDouble(45, peldeLinProduto.getPf_19_5_alc());
        stmt.setDouble(46, peldeLinProduto.getPmc_19_5_alc());
        stmt.setDouble(47, peldeLinProduto.getPf_20_alc());
        stmt.setDouble(48, peldeLinProduto.getPmc_20_alc());

        // Parameters 49 to 72 are all bound as text except the IPI percentage, including the ids
        // of the manufacturer, list, price regime and product type.
        stmt.setDouble(49, peldeLinProduto.getPercentual_ipi());
        stmt.setString(50, peldeLinProduto.getData_vigencia());
        stmt.setString(51, peldeLinProduto.getNovo());
        stmt.setString(52, peldeLinProduto.getVariacao_preco());
        stmt.setString(53, peldeLinProduto.getNcm());
        stmt.setString(54, peldeLinProduto.getId_tarja());
        stmt.setString(55, peldeLinProduto.getClasse_terapeutica());
        stmt.setString(56, peldeLinProduto.getPortaria_344_98());
        stmt.setString(57, peldeLinProduto.getProduto_referencia());
        stmt.setString(58, peldeLinProduto.getCas());
        stmt.setString(59, peldeLinProduto.getDcb());
        stmt.setString(60, peldeLinProduto.getAtc_code());
        stmt.setString(61, peldeLinProduto.getCap());
        stmt.setString(62, peldeLinProduto.getConfaz_87());
        stmt.setString(63, peldeLinProduto.getTiss_tuss());
        stmt.setString(64, peldeLinProduto.getCest());

        stmt.setString(65, peldeLinProduto.getId_fabricante());
        stmt.setString(66, peldeLinProduto.getNome_fabricante());
        stmt.setString(67, peldeLinProduto.getId_lcct());
        stmt.setString(68, peldeLinProduto.getDescricao_lista());
        stmt.setString(69, peldeLinProduto.getId_regime_preco());
        stmt.setString(70, peldeLinProduto.getDescricao_regime_preco());
        stmt.setString(71, peldeLinProduto.getId_tipo_produto());
        stmt.setString(72, peldeLinProduto.getDescricao_tipo_produto());

        // Nothing is returned and no generated key is read.
        stmt.execute();
        stmt.close();
    }

    /**
     * Nothing here checks for an existing row for id_empresa. getPeldeLinConfig reads only the
     * first row that matches, so a second insert for the same company would not be seen there.
     */
    public void inseriPeldeLinConfig(PeldeLinConfig peldeLinConfig) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("insert into abcfarmaconfig "
                + "(ambiente,id_empresa,usuario,senha)"
                + " values ( "
                + "?, ?, ?, ?"
                + ");");
        stmt.setString(1, peldeLinConfig.getAmbiente());
        stmt.setInt(2, peldeLinConfig.getId_empresa());
        stmt.setString(3, peldeLinConfig.getUsuario());
        stmt.setString(4, peldeLinConfig.getSenha());
        stmt.execute();
        stmt.close();
    }

    /**
     * The row is matched by its own id, not by id_empresa, so peldeLinConfig must have been loaded
     * first, for example through getPeldeLinConfig.
     */
    public void alteraPeldeLinConfig(PeldeLinConfig peldeLinConfig) throws Exception {
        // Every column is overwritten, so fields left unset on peldeLinConfig are written back as
        // they are.
        PreparedStatement stmt = getConnection().prepareStatement("update abcfarmaconfig set "
                + "ambiente = ?,id_empresa = ?,usuario = ?,senha = ? where id = ?;");
        stmt.setString(1, peldeLinConfig.getAmbiente());
        stmt.setInt(2, peldeLinConfig.getId_empresa());
        stmt.setString(3, peldeLinConfig.getUsuario());
        stmt.setString(4, peldeLinConfig.getSenha());
        stmt.setInt(5, peldeLinConfig.getId());
        stmt.execute();
        stmt.close();
    }

    /**
     * If the company has no config row, this returns a new PeldeLinConfig with nothing set rather
     * than null.
     */
    public PeldeLinConfig getPeldeLinConfig(int id_empresa) throws Exception {
        // The object is created before the query, so it is returned with no values set when no row
        // matches.
        PeldeLinConfig peldeLinConfig = new PeldeLinConfig();
        PreparedStatement stmt = getConnection().prepareStatement("select * from abcfarmaconfig "
                + " where id_empresa = '" + id_empresa + "';");
        ResultSet rs = stmt.executeQuery();
        // Only the first matching row is read. Any further rows for the same company are ignored.
        if (rs.next()) {
            peldeLinConfig.setId(rs.getInt("id"));
            peldeLinConfig.setAmbiente(rs.getString("ambiente"));
            peldeLinConfig.setId_empresa(rs.getInt("id_empresa"));
            peldeLinConfig.setUsuario(rs.getString("usuario"));
            peldeLinConfig.setSenha(rs.getString("senha"));
        }
        rs.close();
        stmt.close();
        return peldeLinConfig;
    }

    public void limpaProdutoPeldeLin(int id_empresa) throws Exception {
        // This removes every stored row for the company. atualizaProduto reads all of them, so
        // rows left over from an earlier import would be applied again.
        PreparedStatement stmt = getConnection().prepareStatement("delete from abcfarmaproduto where id_empresa = '" + id_empresa + "';");
        stmt.execute();
        stmt.close();
    }

    /**
     * The boolean flags choose which product columns an update may change, and inseriProdNovos
     * decides whether unknown barcodes become new products. ids_categoria limits updates to
     * products already in those categories.
     */
    public void atualizaProduto(int id_empresa, String ids_categoria, boolean prodAumentoPreco,
            boolean prodReducaoPreco,
            boolean prodPrecoCusto,
            boolean inseriProdNovos,
            boolean prodRms,
            boolean prodNomeApresentacao,
            boolean prodPrincipioAtivo,
            boolean prodCategoria,
            boolean prodFabricante,
            boolean prodAtualizaPmc
    ) throws Exception {
        // All updates and inserts of one run are meant to form a single unit on this connection. A
        // failure rolls back whatever was done on it.
        Connection com = getConnection();
        // With auto-commit off, the statements run on com stay in one open transaction until
        // auto-commit is turned back on in the finally block.
        com.setAutoCommit(false);
        try {
            // The list is parsed before any row is read, so a bad id aborts the run before a
            // single product is touched.
            String idsCategoriaLista = listaIdsCategoria(ids_categoria);
            PreparedStatement stmt = getConnection().prepareStatement("select * from abcfarmaproduto"
                    + " where id_empresa = '" + id_empresa + "';");
            // Rows are read by company only, with no ORDER BY, so the order in which products are
            // processed is up to the database.
            ResultSet rs = stmt.executeQuery();
            ProdutoDao produtoDao = new ProdutoDao();
            while (rs.next()) {
                // A product id of 0 is treated as "no product with this barcode". Those rows go to
                // the insert branch.
                Produto_2 produto = produtoDao.getProdutoBarrasPeldeLin(rs.getString("codigo_barras"));
                if (produto.getId() != 0) {
                    // The current sale price, cost and CMV are read before any change. They are
                    // the basis for the margin and for the increase or reduction checks below.
                    double preco_venda_lc = produto.getPreco_venda();
                    double preco_custo_lc = produto.getPreco_custo();
                    double cmv = produto.getIxviNo().getPreco_cmv();
                    // Only the rates 17 to 22 are passed on. The 0 and 12 columns and the _alc
                    // columns are stored but never used here.
                    double preco_custo_peldelin_pf = CalretixFuncoes.getPrecoPf(rs.getDouble("pf_17"),
                            rs.getDouble("pf_17_5"), rs.getDouble("pf_18"),
                            rs.getDouble("pf_19"), rs.getDouble("pf_19_5"), rs.getDouble("pf_20"),
                            rs.getDouble("pf_20_5"), rs.getDouble("pf_21"), rs.getDouble("pf_22")
                    );
                    double preco_venda_peldelin_pmc = CalretixFuncoes.getPrecoPmc(rs.getDouble("pmc_17"),
                            rs.getDouble("pmc_17_5"), rs.getDouble("pmc_18"),
                            rs.getDouble("pmc_19"), rs.getDouble("pmc_19_5"), rs.getDouble("pmc_20"),
                            rs.getDouble("pmc_20_5"), rs.getDouble("pmc_21"), rs.getDouble("pmc_22")
                    );

                    // text values are bound as parameters, in the order they appear in the statement
                    List<String> parametros = new ArrayList<>();
                    // Numbers and looked-up ids are written straight into the SQL text. Only text
                    // values go through the parametros list.
                    String sql = "update produto set ";
                    if (prodNomeApresentacao) {
                        // String concatenation turns a null name or presentation into the text
                        // "null" inside the stored name.
                        String nomeProdutoCompleto = (rs.getString("nome_produto") + " " + rs.getString("descricao_apresentacao"));
                        nomeProdutoCompleto = nomeProdutoCompleto.toUpperCase();
                        sql += "nome = ?, ";
                        parametros.add(nomeProdutoCompleto);
                    }
                    if (prodPrincipioAtivo) {
                        sql += "descricao = ?, ";
                        // A null active ingredient is turned into an empty string before accents
                        // are removed, so the description is set to empty instead of failing.
                        parametros.add(String.valueOf(Funcoes.removerAcentos(rs.getString("composicao_principioativo") != null ? rs.getString("composicao_principioativo").toUpperCase() : "")));
                    }
                    if (prodRms) {
                        sql += "rms_med = ?, ";
                        parametros.add(String.valueOf(CalretixFuncoes.formataRms(rs.getString("registro_anvisa"))));
                    }
                    if (prodCategoria) {
                        // getIdCategoria may insert a new category while this statement is being
                        // built. The id it returns goes straight into the SQL text.
                        sql += "id_categoria = " + getIdCategoria(rs.getString("descricao_tipo_produto")) + ", ";
                    }
                    if (prodFabricante) {
                        sql += "id_fabricante = " + getIdFabricante(rs.getString("nome_fabricante")) + ", ";
                    }
                    // The cost price is only taken when neither the increase flag nor the
                    // reduction flag is set. For example, with cost 8.00 and sale 10.00 already
                    // stored and a new pf of 7.20, the margin is computed from 7.20 against the
                    // unchanged sale price of 10.00.
                    if (prodPrecoCusto && !prodAumentoPreco && !prodReducaoPreco) {
                        sql += "valor_compra = '" + preco_custo_peldelin_pf + "', ";
                        sql += "preco_compra = '" + preco_custo_peldelin_pf + "', ";
                        sql += "preco_custo = '" + preco_custo_peldelin_pf + "', ";
                        sql += "margem_lucro = '" + Funcoes.getMarkUpMargem(preco_custo_peldelin_pf,
                                preco_venda_lc,
                                cmv) + "', ";

                    }
                    // The sale price only moves up. With a stored sale price of 10.00 and a new
                    // pmc of 12.50, the price becomes 12.50; with a pmc of 9.00 this block adds
                    // nothing. The margin uses the stored cost against the new pmc.
                    if (prodAumentoPreco) {
                        if (preco_venda_peldelin_pmc > preco_venda_lc) {
                            sql += "margem_lucro = '" + Funcoes.getMarkUpMargem(
                                    preco_custo_lc,
                                    preco_venda_peldelin_pmc,
                                    cmv) + "', ";
                            sql += "preco_venda = '" + preco_venda_peldelin_pmc + "', ";
                        }
                    }
                    // This mirrors the increase block. Because pmc can't be both above and below
                    // the stored price, at most one of the two blocks adds preco_venda and
                    // margem_lucro. When the prices are equal, neither block does.
                    if (prodReducaoPreco) {
                        if (preco_venda_peldelin_pmc < preco_venda_lc) {
                            sql += "margem_lucro = '" + Funcoes.getMarkUpMargem(
                                    preco_custo_lc,
                                    preco_venda_peldelin_pmc,
                                    cmv) + "', ";
                            sql += "preco_venda = '" + preco_venda_peldelin_pmc + "', ";
                        }
                    }
                    // preco_pmc is set from the computed pmc regardless of the increase and
                    // reduction checks.
                    if (prodAtualizaPmc) {
                        sql += "preco_pmc = '" + preco_venda_peldelin_pmc + "', ";
                    }
                    // The change timestamp is only touched when at least one product flag is set.
                    // The med_ columns below are written on every update.
                    if (prodAumentoPreco || prodReducaoPreco || prodPrecoCusto || prodRms
                            || prodNomeApresentacao || prodPrincipioAtivo || prodCategoria
                            || prodFabricante || prodAtualizaPmc) {
                        sql += "datahora_alteracao = now() ,";
                    }
                    // The five med_ columns are always appended, and the last one has no trailing
                    // comma. So the SET list is never empty and never ends in a comma, whatever
                    // flags are off.
                    sql += "data_vigencia_med = ?, ";
                    // String.valueOf turns a null column into the text "null", which is then
                    // stored as it is.
                    parametros.add(String.valueOf(rs.getString("data_vigencia")));
                    sql += "codigo_med = ?, ";
                    parametros.add(String.valueOf(rs.getString("id_produto_abacfarma")));
                    sql += "tipo_med = ?, ";
                    parametros.add(String.valueOf(CalretixFuncoes.tipoLista(rs.getString("descricao_lista"))));
                    sql += "tabela_med = ?, ";
                    parametros.add(String.valueOf(CalretixFuncoes.tipoPreco(rs.getString("descricao_regime_preco"))));
                    sql += "linha_med = ? ";
                    parametros.add(String.valueOf(rs.getString("descricao_tipo_produto")));
                    sql += "where ";
                    // Besides matching the barcode, only products marked med_podeatualizar = 'S'
                    // and in the chosen categories are changed. A matching product outside them is
                    // left as it is, and no new one is inserted for it.
                    sql += "med_podeatualizar = 'S' ";
                    sql += "and id_categoria in (" + idsCategoriaLista + ") ";
                    sql += "and codigo_barras = ?;";
                    // The barcode is the last placeholder in the statement, so it must be added to
                    // parametros last.
                    parametros.add(String.valueOf(rs.getString("codigo_barras")));

                    PreparedStatement stmtAtualiza = getConnection().prepareStatement(sql);
                    // Parameters are bound in the order they were added, which is the order the ?
                    // marks appear in sql. Every one is bound as a string.
                    for (int i = 0; i < parametros.size(); i++) {
                        stmtAtualiza.setString(i + 1, parametros.get(i));
                    }
                    stmtAtualiza.execute();
                    stmtAtualiza.close();

                } else {
                    // When this flag is off, rows whose barcode has no product are skipped without
                    // any change.
                    if (inseriProdNovos) {
                        double preco_custo_peldelin_pf = CalretixFuncoes.getPrecoPf(rs.getDouble("pf_17"),
                                rs.getDouble("pf_17_5"), rs.getDouble("pf_18"), rs.getDouble("pf_19"), rs.getDouble("pf_19_5"),
                                rs.getDouble("pf_20"), rs.getDouble("pf_20_5"), rs.getDouble("pf_21"), rs.getDouble("pf_22"));
                        double preco_venda_peldelin_pmc = CalretixFuncoes.getPrecoPmc(rs.getDouble("pmc_17"),
                                rs.getDouble("pmc_17_5"), rs.getDouble("pmc_18"), rs.getDouble("pmc_19"), rs.getDouble("pmc_19_5"),
                                rs.getDouble("pmc_20"), rs.getDouble("pmc_20_5"), rs.getDouble("pmc_21"), rs.getDouble("pmc_22"));
                        // A CMV of 0.0 is passed because a new product has no stored CMV. The
                        // margin therefore comes only from pf and pmc.
                        double markUpMargem = Funcoes.getMarkUpMargem(preco_custo_peldelin_pf,
                                preco_venda_peldelin_pmc, 0.0);

                        // Twenty "?" placeholders are in this statement. In order they are:
                        // barcode, name, description, category, ncm, cest, manufacturer, three
                        // cost fields, sale price, margin, codigo_med, tipo_med, tabela_med,
                        // linha_med, ref_anvisa_med, rms_med, data_vigencia_med and preco_pmc.
                        // Every other column is a literal default, for example ixvino 1,
                        // unit 1, empresa 1 and med_podeatualizar 'S'.
                        PreparedStatement stmtNovo = getConnection().prepareStatement("insert into produto (codigo,referencia,codigo_barras,nome,descricao,id_ixvino,id_categoria,id_ncm,id_cest,id_fabricante,id_fornecedor,id_unidade,id_unidadeatacado2,id_unidadeatacado3,id_unidadeatacado4,id_unidadeembalagem,id_subcategoria,id_empresa,pode_desconto,pode_fracionado,pode_balanca,pode_lote,pode_comissao,pode_lerpeso,pode_atualizarncm,datahora_cadastro,datahora_alteracao,preco_compra,valor_compra,preco_custo,custo_medio,preco_venda,margem_ideal,margem_lucro,desconto_max,preco_venda2,margem_lucro2,qtd_minimapv2,desconto_max2,preco_venda3,margem_lucro3,qtd_minimapv3,desconto_max3,preco_venda4,margem_lucro4,qtd_minimapv4,desconto_max4,preco_antigo,valor_frete,ipi,preco_promocao,data_promocaoinicial,data_promocaofinal,comissao,comissao_valor,fidelidade_pontos,estoque_minimo,estoque_max,estoque_tara,qtd_embalagem,qtd_diasvalidade,peso_bruto,peso_liquido,tipo_produto,origem_produto,ex_tipi,ativo,observacoes,foto,foto2,foto3,local,ref_cruzada1,ref_cruzada2,ref_cruzada3,ref_cruzada4,ref_cruzada5,ref_cruzada6,cod_ean,codigo_med,tipo_med,tabela_med,linha_med,ref_anvisa_med,portaria_med,rms_med,data_vigencia_med,edicao_calretix,comb_cprodanp,comb_descanp,comb_percentualgaspetroleo,comb_percentualgasnaturalnacional,comb_percentualgasnaturalimportado,comb_valorpartida,med_classeterapeutica,med_unidademedida,med_usoprolongado,med_podeatualizar,med_precovendafpop,med_margemfpop,med_apresentacaofpop,zaltano_codigointerno,zaltano_produtonome,zaltano_datahoraalteracacao,preco_pmc,trib_unidadetributavel,pode_producao_propria,id_nutricional) values ( '', '', ?, ?, ?, 1, ?, ?, ?, ?, 1, 1, 0, 0, 0, 0, 1, 1, 'S', 'N', 'N', 'N', 'S', 'N', 'S', now(), now(),?, ?, ?, 0.0, ?, 0.0, ?, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, null, null, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, '0', 0.0, 0.0, 'PRODUTO', '0', '', '1', '', '', '', '', '', '', '', '', '', '', '', null, ?, ?, ?, ?, ?, ' ', ?, ?, null, '', '', 0.0, 0.0, 0.0, 0.0, ' ', ' ', ' ', 'S', 0.0, 0.0, 0.0, '', '', null, ?, '','N',0);");

                        stmtNovo.setString(1, rs.getString("codigo_barras"));
                        // Unlike the update path, the new product's name has its accents removed
                        // and is upper-cased. A null part still shows up as "null".
                        stmtNovo.setString(2, Funcoes.removerAcentos(rs.getString("nome_produto") + " "
                                + rs.getString("descricao_apresentacao")).toUpperCase());
                        // The description is stored exactly as imported, without upper-casing or
                        // accent removal.
                        stmtNovo.setString(3, rs.getString("composicao_principioativo"));

                        // Each lookup may insert a reference record first. A null input makes it
                        // return id 1 without any lookup.
                        stmtNovo.setInt(4, getIdCategoria(rs.getString("descricao_tipo_produto")));
                        stmtNovo.setInt(5, getIdNcm(rs.getString("ncm")));
                        stmtNovo.setInt(6, getIdCest(rs.getString("cest"), rs.getString("ncm")));
                        stmtNovo.setInt(7, getIdFabricante(rs.getString("nome_fabricante")));

                        // The three cost columns all get the same pf value.
                        stmtNovo.setDouble(8, preco_custo_peldelin_pf);
                        stmtNovo.setDouble(9, preco_custo_peldelin_pf);
                        stmtNovo.setDouble(10, preco_custo_peldelin_pf);
                        stmtNovo.setDouble(11, preco_venda_peldelin_pmc);
                        stmtNovo.setDouble(12, markUpMargem);

                        stmtNovo.setString(13, rs.getString("id_produto_abacfarma"));
                        stmtNovo.setString(14, CalretixFuncoes.tipoLista(rs.getString("descricao_lista")));
                        stmtNovo.setString(15, CalretixFuncoes.tipoPreco(rs.getString("descricao_regime_preco")));

                        stmtNovo.setString(16, rs.getString("descricao_tipo_produto"));
                        stmtNovo.setString(17, rs.getString("produto_referencia"));
                        stmtNovo.setString(18, CalretixFuncoes.formataRms(rs.getString("registro_anvisa")));
                        stmtNovo.setString(19, rs.getString("data_vigencia"));
                        stmtNovo.setDouble(20, preco_venda_peldelin_pmc);

                        stmtNovo.execute();
                        stmtNovo.close();

                    }

                }
            }
            // These are only closed when the loop finishes normally. On an exception the catch
            // block runs without closing them.
            rs.close();
            stmt.close();
        } catch (Exception ex) {
            // The rollback undoes the work on com, and the exception is thrown again. Its message,
            // cause and localized message are joined with line breaks, and the original stack
            // trace is not attached.
            ex.printStackTrace();
            com.rollback();
            throw new Exception(ex.getMessage() + "\n" + ex.getCause() + "\n" + ex.getLocalizedMessage());
        } finally {
            // JDBC commits an open transaction when auto-commit is switched back on. This line is
            // therefore what commits a successful run on com. After a rollback there is nothing
            // left to commit.
            com.setAutoCommit(true);
        }
    }

    /**
     * This turns a comma-separated id list into a normalized one, for example " 3, 7" or "'3','7'"
     * becomes "3,7". Any piece that is not a whole number, including an empty string or a doubled comma,
     * throws NumberFormatException. A null argument throws NullPointerException.
     */
    private String listaIdsCategoria(String ids_categoria) {
        // The ids are re-joined from parsed numbers. A value like "3 ,abc" therefore throws
        // NumberFormatException instead of reaching the SQL text.
        StringBuilder lista = new StringBuilder();
        for (String id : ids_categoria.split(",")) {
            if (lista.length() > 0) {
                lista.append(",");
            }
            lista.append(Long.parseLong(id.replace("'", "").trim()));
        }
        return lista.toString();
    }

    /**
     * A null name gives id 1 without a lookup. A lookup id of 0 is treated as no match, and then a
     * new active manufacturer is inserted and its id is taken from Funcoes.getUltimoId.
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

    private int getIdCategoria(String nomeCategoria) throws Exception {
        if (nomeCategoria == null) {
            return 1;
        }
        // The category lookup is by name, as read from the row's product type description, so a
        // new text value creates a new category.
        int id_categoria = categoriaSubDAO.getCategoria(nomeCategoria).getId();
        if (id_categoria == 0) {
            Categoria_2 categoria = new Categoria_2();
            categoria.setNome(nomeCategoria);
            categoria.setComissao(0.0);
            categoria.setPode_gourmet("NAO");
            categoria.setDatahora_alteracao(Funcoes.getDataHoraSrv());
            categoria.setAtivo("1");
            categoriaSubDAO.inseriCategoria(categoria);
            id_categoria = Funcoes.getUltimoId();
        }
        return id_categoria;
    }

    /**
     * The lookup uses only the NCM code, so an existing record for that NCM is returned even when
     * its CEST code differs. codigoCest is used only when a new record is inserted. If either code
     * is null, id 1 is returned.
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

    private int getIdNcm(String codigoNcm) throws Exception {
        if (codigoNcm == null) {
            return 1;
        }
        // A zero id is treated as no match. The new NCM record gets empty text, zero rates and no
        // validity dates, and its id is then taken from Funcoes.getUltimoId.
        int id_ncm = ncmDao.getNcmCodigo(codigoNcm).getId();
        if (id_ncm == 0) {
            Ncm_2 ncm = new Ncm_2();
            ncm.setCodigo(codigoNcm);
            ncm.setEx("");
            ncm.setDescricao("");
            ncm.setAtivo("1");
            ncm.setAliquota_estadual(0.0);
            ncm.setAliquota_nacional(0.0);
            ncm.setAliquota_municipal(0.0);
            ncm.setAliquota_internacional(0.0);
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
