/*
 * The queries here take their connection from the inherited getConnection, prepare one statement,
 * bind the values as parameters and close the result set and statement after use. Single-product
 * lookups first resolve an id, through getIdProduto or the till query, and hand it to getProdutoC.
 * getProdutoC maps the row with getProdutoResultSet and then fills the linked records through
 * carregaRelacionamentos. The list methods pesquisa and getListaProduto use the same row mapper
 * but skip the linked records. inserir and alterar bind the same 112 fields in the same order, and
 * getProdutoResultSet reads those columns by name, so the three must change together.
 */
package Produto;

import Categoria.CategoriaSubDAO;

import Cest.CestDao;

import Conecxao.GenericDAO;

import Fabricante.FabricanteDao;

import Fornecedor.FornecedorDAO;

import IxviNo.IxviNoDao;

import Ncm.NcmDao;

import Unidade.UnidadeDao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Reads and writes products (table produto, one column per stored field of Produto_2) and their
 * price history (table produtohistpreco). Lookups that find nothing return a blank product with
 * id 0, never null.
 */
public class ProdutoDao extends GenericDAO {

    /**
     * Inserts a new product and returns the id the table gave it.
     */
    public int inserir(Produto_2 produto) throws Exception {
        // The column list and the placeholders must stay in the same order as the setter indices
        // below: 112 placeholders (two rows of 50 and one of 12) and no id column, so the table
        // assigns the id, which RETURN_GENERATED_KEYS lets the driver hand back after execute. A
        // new column needs a name here, one more ? and a setter at the matching index, and the
        // same in alterar and getProdutoResultSet.
        PreparedStatement stmt = getConnection().prepareStatement("insert into produto ("
                + "codigo,referencia,codigo_barras,nome,descricao,id_ixvino,id_categoria,id_ncm,id_cest,id_fabricante,"
                + "id_fornecedor,id_unidade,id_unidadeatacado2,id_unidadeatacado3,id_unidadeatacado4,"
                + "id_unidadeembalagem,id_subcategoria,id_nutricional,id_empresa,pode_desconto,pode_fracionado,"
                + "pode_balanca,pode_lote,pode_comissao,pode_lerpeso,pode_atualizarncm,pode_producao_propria,"
                + "datahora_cadastro,datahora_alteracao,preco_compra,valor_compra,preco_custo,custo_medio,preco_pmc,"
                + "preco_venda,margem_ideal,margem_lucro,desconto_max,preco_venda2,margem_lucro2,qtd_minimapv2,"
                + "desconto_max2,preco_venda3,margem_lucro3,qtd_minimapv3,desconto_max3,preco_venda4,margem_lucro4,"
                + "qtd_minimapv4,desconto_max4,preco_antigo,valor_frete,ipi,preco_promocao,data_promocaoinicial,"
                + "data_promocaofinal,comissao,comissao_valor,fidelidade_pontos,estoque_minimo,estoque_max,"
                + "estoque_tara,qtd_embalagem,qtd_diasvalidade,peso_bruto,peso_liquido,tipo_produto,origem_produto,"
                + "ex_tipi,ativo,observacoes,foto,foto2,foto3,local,ref_cruzada1,ref_cruzada2,ref_cruzada3,"
                + "ref_cruzada4,ref_cruzada5,ref_cruzada6,cod_ean,codigo_med,tipo_med,tabela_med,linha_med,"
                + "ref_anvisa_med,portaria_med,rms_med,data_vigencia_med,edicao_calretix,comb_cprodanp,comb_descanp,"
                + "comb_percentualgaspetroleo,comb_percentualgasnaturalnacional,comb_percentualgasnaturalimportado,"
                + "comb_valorpartida,comb_percentualbiodiesel,med_classeterapeutica,med_unidademedida,"
                + "med_usoprolongado,med_podeatualizar,med_precovendafpop,med_margemfpop,"
                + "med_precovendafpopbolsafamilia,med_margemfpopbolsafamilia,med_apresentacaofpop,trib_fatorunidade,"
                + "trib_unidadetributavel,zaltano_codigointerno,zaltano_produtonome,zaltano_datahoraalteracacao"
                + ") values ("
                + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                + "?,?,?,?,?,?,?,?,?,?,?,?"
                + ");", PreparedStatement.RETURN_GENERATED_KEYS);
        // Text fields are bound with setString, ids with setInt and amounts with setDouble, each
        // at the index of its column in the list above; shifting one index shifts every value
        // after it into the wrong column.
        stmt.setString(1, produto.getCodigo());
        stmt.setString(2, produto.getReferencia());
        stmt.setString(3, produto.getCodigo_barras());
        stmt.setString(4, produto.getNome());
        stmt.setString(5, produto.getDescricao());
        stmt.setInt(6, produto.getId_ixvino());
        stmt.setInt(7, produto.getId_categoria());
        stmt.setInt(8, produto.getId_ncm());
        stmt.setInt(9, produto.getId_cest());
        stmt.setInt(10, produto.getId_fabricante());
        stmt.setInt(11, produto.getId_fornecedor());
        stmt.setInt(12, produto.getId_unidade());
        stmt.setInt(13, produto.getId_unidadeatacado2());
        stmt.setInt(14, produto.getId_unidadeatacado3());
        stmt.setInt(15, produto.getId_unidadeatacado4());
        stmt.setInt(16, produto.getId_unidadeembalagem());
        stmt.setInt(17, produto.getId_subcategoria());
        stmt.setInt(18, produto.getId_nutricional());
        stmt.setInt(19, produto.getId_empresa());
        // The pode_ permission flags are stored as text, not booleans, so their values are
        // whatever strings the product carries.
        stmt.setString(20, produto.getPode_desconto());
        stmt.setString(21, produto.getPode_fracionado());
        stmt.setString(22, produto.getPode_balanca());
        stmt.setString(23, produto.getPode_lote());
        stmt.setString(24, produto.getPode_comissao());
        stmt.setString(25, produto.getPode_lerpeso());
        stmt.setString(26, produto.getPode_atualizarncm());
        stmt.setString(27, produto.getPode_producao_propria());
        // The registration and change timestamps are written exactly as the product holds them, as
        // text; nothing here fills in the current time, so the caller must set them before
        // inserting.
        stmt.setString(28, produto.getDatahora_cadastro());
        stmt.setString(29, produto.getDatahora_alteracao());
        stmt.setDouble(30, produto.getPreco_compra());
        stmt.setDouble(31, produto.getValor_compra());
        stmt.setDouble(32, produto.getPreco_custo());
        stmt.setDouble(33, produto.getCusto_medio());
        stmt.setDouble(34, produto.getPreco_pmc());
        stmt.setDouble(35, produto.getPreco_venda());
        stmt.setDouble(36, produto.getMargem_ideal());
        stmt.setDouble(37, produto.getMargem_lucro());
        stmt.setDouble(38, produto.getDesconto_max());
        stmt.setDouble(39, produto.getPreco_venda2());
        stmt.setDouble(40, produto.getMargem_lucro2());
        stmt.setDouble(41, produto.getQtd_minimapv2());
        stmt.setDouble(42, produto.getDesconto_max2());
        stmt.setDouble(43, produto.getPreco_venda3());
        stmt.setDouble(44, produto.getMargem_lucro3());
        stmt.setDouble(45, produto.getQtd_minimapv3());
        stmt.setDouble(46, produto.getDesconto_max3());
        stmt.setDouble(47, produto.getPreco_venda4());
        stmt.setDouble(48, produto.getMargem_lucro4());
        stmt.setDouble(49, produto.getQtd_minimapv4());
        stmt.setDouble(50, produto.getDesconto_max4());
        stmt.setDouble(51, produto.getPreco_antigo());
        stmt.setDouble(52, produto.getValor_frete());
        stmt.setDouble(53, produto.getIpi());
        stmt.setDouble(54, produto.getPreco_promocao());
        // Promotion dates are also plain text; verificaPromocao later turns them into dates with
        // the database's date(), so they must be in a form that function reads.
        stmt.setString(55, produto.getData_promocaoinicial());
        stmt.setString(56, produto.getData_promocaofinal());
        stmt.setDouble(57, produto.getComissao());
        stmt.setDouble(58, produto.getComissao_valor());
        stmt.setDouble(59, produto.getFidelidade_pontos());
        stmt.setDouble(60, produto.getEstoque_minimo());
        stmt.setDouble(61, produto.getEstoque_max());
        stmt.setDouble(62, produto.getEstoque_tara());
        stmt.setDouble(63, produto.getQtd_embalagem());
        // qtd_diasvalidade is bound as text although it sits among numeric fields, matching its
        // string getter and the getString used in getProdutoResultSet.
        stmt.setString(64, produto.getQtd_diasvalidade());
        stmt.setDouble(65, produto.getPeso_bruto());
        stmt.setDouble(66, produto.getPeso_liquido());
        stmt.setString(67, produto.getTipo_produto());
        stmt.setString(68, produto.getOrigem_produto());
        stmt.setString(69, produto.getEx_tipi());
        stmt.setString(70, produto.getAtivo());
        stmt.setString(71, produto.getObservacoes());
        stmt.setString(72, produto.getFoto());
        stmt.setString(73, produto.getFoto2());
        stmt.setString(74, produto.getFoto3());
        stmt.setString(75, produto.getLocal());
        stmt.setString(76, produto.getRef_cruzada1());
        stmt.setString(77, produto.getRef_cruzada2());
        stmt.setString(78, produto.getRef_cruzada3());
        stmt.setString(79, produto.getRef_cruzada4());
        stmt.setString(80, produto.getRef_cruzada5());
        stmt.setString(81, produto.getRef_cruzada6());
        stmt.setString(82, produto.getCod_ean());
        stmt.setString(83, produto.getCodigo_med());
        stmt.setString(84, produto.getTipo_med());
        stmt.setString(85, produto.getTabela_med());
        stmt.setString(86, produto.getLinha_med());
        stmt.setString(87, produto.getRef_anvisa_med());
        stmt.setString(88, produto.getPortaria_med());
        stmt.setString(89, produto.getRms_med());
        stmt.setString(90, produto.getData_vigencia_med());
        stmt.setString(91, produto.getEdicao_calretix());
        stmt.setString(92, produto.getComb_cprodanp());
        stmt.setString(93, produto.getComb_descanp());
        stmt.setDouble(94, produto.getComb_percentualgaspetroleo());
        stmt.setDouble(95, produto.getComb_percentualgasnaturalnacional());
        stmt.setDouble(96, produto.getComb_percentualgasnaturalimportado());
        stmt.setDouble(97, produto.getComb_valorpartida());
        stmt.setDouble(98, produto.getComb_percentualbiodiesel());
        stmt.setString(99, produto.getMed_classeterapeutica());
        stmt.setString(100, produto.getMed_unidademedida());
        stmt.setString(101, produto.getMed_usoprolongado());
        stmt.setString(102, produto.getMed_podeatualizar());
        stmt.setDouble(103, produto.getMed_precovendafpop());
        stmt.setDouble(104, produto.getMed_margemfpop());
        stmt.setDouble(105, produto.getMed_precovendafpopbolsafamilia());
        stmt.setDouble(106, produto.getMed_margemfpopbolsafamilia());
        stmt.setDouble(107, produto.getMed_apresentacaofpop());
        stmt.setDouble(108, produto.getTrib_fatorunidade());
        stmt.setString(109, produto.getTrib_unidadetributavel());
        stmt.setString(110, produto.getZaltano_codigointerno());
        stmt.setString(111, produto.getZaltano_produtonome());
        stmt.setString(112, produto.getZaltano_datahoraalteracacao());
        stmt.execute();
        // The new key comes back in column 1 of the generated-keys result. If the driver returns
        // no row, the method returns 0, the same value the lookups here use for "not found".
        ResultSet rs = stmt.getGeneratedKeys();
        int id = 0;
        if (rs.next()) {
            id = rs.getInt(1);
        }
        rs.close();
        stmt.close();
        return id;
    }

    /**
     * Writes all 112 fields over the row with the product's id, so any field the caller left unset
     * is overwritten as well; load the product with getProdutoC first and change only what is
     * needed. An id that matches no row updates nothing, and the method still returns normally.
     */
    public void alterar(Produto_2 produto) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update produto set "
                + "codigo = ?,referencia = ?,codigo_barras = ?,nome = ?,descricao = ?,id_ixvino = ?,id_categoria = ?,"
                + "id_ncm = ?,id_cest = ?,id_fabricante = ?,id_fornecedor = ?,id_unidade = ?,id_unidadeatacado2 = ?,"
                + "id_unidadeatacado3 = ?,id_unidadeatacado4 = ?,id_unidadeembalagem = ?,id_subcategoria = ?,"
                + "id_nutricional = ?,id_empresa = ?,pode_desconto = ?,pode_fracionado = ?,pode_balanca = ?,"
                + "pode_lote = ?,pode_comissao = ?,pode_lerpeso = ?,pode_atualizarncm = ?,pode_producao_propria = ?,"
                + "datahora_cadastro = ?,datahora_alteracao = ?,preco_compra = ?,valor_compra = ?,preco_custo = ?,"
                + "custo_medio = ?,preco_pmc = ?,preco_venda = ?,margem_ideal = ?,margem_lucro = ?,desconto_max = ?,"
                + "preco_venda2 = ?,margem_lucro2 = ?,qtd_minimapv2 = ?,desconto_max2 = ?,preco_venda3 = ?,"
                + "margem_lucro3 = ?,qtd_minimapv3 = ?,desconto_max3 = ?,preco_venda4 = ?,margem_lucro4 = ?,"
                + "qtd_minimapv4 = ?,desconto_max4 = ?,preco_antigo = ?,valor_frete = ?,ipi = ?,preco_promocao = ?,"
                + "data_promocaoinicial = ?,data_promocaofinal = ?,comissao = ?,comissao_valor = ?,"
                + "fidelidade_pontos = ?,estoque_minimo = ?,estoque_max = ?,estoque_tara = ?,qtd_embalagem = ?,"
                + "qtd_diasvalidade = ?,peso_bruto = ?,peso_liquido = ?,tipo_produto = ?,origem_produto = ?,"
                + "ex_tipi = ?,ativo = ?,observacoes = ?,foto = ?,foto2 = ?,foto3 = ?,local = ?,ref_cruzada1 = ?,"
                + "ref_cruzada2 = ?,ref_cruzada3 = ?,ref_cruzada4 = ?,ref_cruzada5 = ?,ref_cruzada6 = ?,cod_ean = ?,"
                + "codigo_med = ?,tipo_med = ?,tabela_med = ?,linha_med = ?,ref_anvisa_med = ?,portaria_med = ?,"
                + "rms_med = ?,data_vigencia_med = ?,edicao_calretix = ?,comb_cprodanp = ?,comb_descanp = ?,"
                + "comb_percentualgaspetroleo = ?,comb_percentualgasnaturalnacional = ?,"
                + "comb_percentualgasnaturalimportado = ?,comb_valorpartida = ?,comb_percentualbiodiesel = ?,"
                + "med_classeterapeutica = ?,med_unidademedida = ?,med_usoprolongado = ?,med_podeatualizar = ?,"
                + "med_precovendafpop = ?,med_margemfpop = ?,med_precovendafpopbolsafamilia = ?,"
                + "med_margemfpopbolsafamilia = ?,med_apresentacaofpop = ?,trib_fatorunidade = ?,"
                + "trib_unidadetributavel = ?,zaltano_codigointerno = ?,zaltano_produtonome = ?,"
                + "zaltano_datahoraalteracacao = ?"
                + " where id = ?;");
        // Indices 1 to 112 bind the same getters in the same order as inserir, so the two lists
        // have to be edited together.
        stmt.setString(1, produto.getCodigo());
        stmt.setString(2, produto.getReferencia());
        stmt.setString(3, produto.getCodigo_barras());
        stmt.setString(4, produto.getNome());
        stmt.setString(5, produto.getDescricao());
        stmt.setInt(6, produto.getId_ixvino());
        stmt.setInt(7, produto.getId_categoria());
        stmt.setInt(8, produto.getId_ncm());
        stmt.setInt(9, produto.getId_cest());
        stmt.setInt(10, produto.getId_fabricante());
        stmt.setInt(11, produto.getId_fornecedor());
        stmt.setInt(12, produto.getId_unidade());
        stmt.setInt(13, produto.getId_unidadeatacado2());
        stmt.setInt(14, produto.getId_unidadeatacado3());
        stmt.setInt(15, produto.getId_unidadeatacado4());
        stmt.setInt(16, produto.getId_unidadeembalagem());
        stmt.setInt(17, produto.getId_subcategoria());
        stmt.setInt(18, produto.getId_nutricional());
        stmt.setInt(19, produto.getId_empresa());
        stmt.setString(20, produto.getPode_desconto());
        stmt.setString(21, produto.getPode_fracionado());
        stmt.setString(22, produto.getPode_balanca());
        stmt.setString(23, produto.getPode_lote());
        stmt.setString(24, produto.getPode_comissao());
        stmt.setString(25, produto.getPode_lerpeso());
        stmt.setString(26, produto.getPode_atualizarncm());
        stmt.setString(27, produto.getPode_producao_propria());
        stmt.setString(28, produto.getDatahora_cadastro());
        stmt.setString(29, produto.getDatahora_alteracao());
        stmt.setDouble(30, produto.getPreco_compra());
        stmt.setDouble(31, produto.getValor_compra());
        stmt.setDouble(32, produto.getPreco_custo());
        stmt.setDouble(33, produto.getCusto_medio());
        stmt.setDouble(34, produto.getPreco_pmc());
        stmt.setDouble(35, produto.getPreco_venda());
        stmt.setDouble(36, produto.getMargem_ideal());
        stmt.setDouble(37, produto.getMargem_lucro());
        stmt.setDouble(38, produto.getDesconto_max());
        stmt.setDouble(39, produto.getPreco_venda2());
        stmt.setDouble(40, produto.getMargem_lucro2());
        stmt.setDouble(41, produto.getQtd_minimapv2());
        stmt.setDouble(42, produto.getDesconto_max2());
        stmt.setDouble(43, produto.getPreco_venda3());
        stmt.setDouble(44, produto.getMargem_lucro3());
        stmt.setDouble(45, produto.getQtd_minimapv3());
        stmt.setDouble(46, produto.getDesconto_max3());
        stmt.setDouble(47, produto.getPreco_venda4());
        stmt.setDouble(48, produto.getMargem_lucro4());
        stmt.setDouble(49, produto.getQtd_minimapv4());
        stmt.setDouble(50, produto.getDesconto_max4());
        stmt.setDouble(51, produto.getPreco_antigo());
        stmt.setDouble(52, produto.getValor_frete());
        stmt.setDouble(53, produto.getIpi());
        stmt.setDouble(54, produto.getPreco_promocao());
        stmt.setString(55, produto.getData_promocaoinicial());
        stmt.setString(56, produto.getData_promocaofinal());
        stmt.setDouble(57, produto.getComissao());
        stmt.setDouble(58, produto.getComissao_valor());
        stmt.setDouble(59, produto.getFidelidade_pontos());
        stmt.setDouble(60, produto.getEstoque_minimo());
        stmt.setDouble(61, produto.getEstoque_max());
        stmt.setDouble(62, produto.getEstoque_tara());
        stmt.setDouble(63, produto.getQtd_embalagem());
        stmt.setString(64, produto.getQtd_diasvalidade());
        stmt.setDouble(65, produto.getPeso_bruto());
        stmt.setDouble(66, produto.getPeso_liquido());
        stmt.setString(67, produto.getTipo_produto());
        stmt.setString(68, produto.getOrigem_produto());
        stmt.setString(69, produto.getEx_tipi());
        stmt.setString(70, produto.getAtivo());
        stmt.setString(71, produto.getObservacoes());
        stmt.setString(72, produto.getFoto());
        stmt.setString(73, produto.getFoto2());
        stmt.setString(74, produto.getFoto3());
        stmt.setString(75, produto.getLocal());
        stmt.setString(76, produto.getRef_cruzada1());
        stmt.setString(77, produto.getRef_cruzada2());
        stmt.setString(78, produto.getRef_cruzada3());
        stmt.setString(79, produto.getRef_cruzada4());
        stmt.setString(80, produto.getRef_cruzada5());
        stmt.setString(81, produto.getRef_cruzada6());
        stmt.setString(82, produto.getCod_ean());
        stmt.setString(83, produto.getCodigo_med());
        stmt.setString(84, produto.getTipo_med());
        stmt.setString(85, produto.getTabela_med());
        stmt.setString(86, produto.getLinha_med());
        stmt.setString(87, produto.getRef_anvisa_med());
        stmt.setString(88, produto.getPortaria_med());
        stmt.setString(89, produto.getRms_med());
        stmt.setString(90, produto.getData_vigencia_med());
        stmt.setString(91, produto.getEdicao_calretix());
        stmt.setString(92, produto.getComb_cprodanp());
        stmt.setString(93, produto.getComb_descanp());
        stmt.setDouble(94, produto.getComb_percentualgaspetroleo());
        stmt.setDouble(95, produto.getComb_percentualgasnaturalnacional());
        stmt.setDouble(96, produto.getComb_percentualgasnaturalimportado());
        stmt.setDouble(97, produto.getComb_valorpartida());
        stmt.setDouble(98, produto.getComb_percentualbiodiesel());
        stmt.setString(99, produto.getMed_classeterapeutica());
        stmt.setString(100, produto.getMed_unidademedida());
        stmt.setString(101, produto.getMed_usoprolongado());
        stmt.setString(102, produto.getMed_podeatualizar());
        stmt.setDouble(103, produto.getMed_precovendafpop());
        stmt.setDouble(104, produto.getMed_margemfpop());
        stmt.setDouble(105, produto.getMed_precovendafpopbolsafamilia());
        stmt.setDouble(106, produto.getMed_margemfpopbolsafamilia());
        stmt.setDouble(107, produto.getMed_apresentacaofpop());
        stmt.setDouble(108, produto.getTrib_fatorunidade());
        stmt.setString(109, produto.getTrib_unidadetributavel());
        stmt.setString(110, produto.getZaltano_codigointerno());
        stmt.setString(111, produto.getZaltano_produtonome());
        stmt.setString(112, produto.getZaltano_datahoraalteracacao());
        // The id takes the 113th and last placeholder, the one in the where clause.
        stmt.setInt(113, produto.getId());
        stmt.execute();
        stmt.close();
    }

    public void inseriProdutoHistPreco(ProdutoHistPreco produtoHistPreco) throws Exception {
        // Adds one price-change record through 13 placeholders. The old and new cost, margin and
        // sale price all come from the caller; nothing is read from the product table, and the
        // record's time is the text passed in data_hora. No generated id is returned.
        PreparedStatement stmt = getConnection().prepareStatement("insert into produtohistpreco "
                + "(id_produto,id_usuario,preco_compra,preco_custo_antigo,preco_custo,margem_antiga,margem,"
                + "preco_venda_antigo,preco_venda,tipo_preco,data_hora,descricao_tipo,descricao) "
                + "values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
        stmt.setInt(1, produtoHistPreco.getId_produto());
        stmt.setInt(2, produtoHistPreco.getId_usuario());
        stmt.setDouble(3, produtoHistPreco.getPreco_compra());
        stmt.setDouble(4, produtoHistPreco.getPreco_custo_antigo());
        stmt.setDouble(5, produtoHistPreco.getPreco_custo());
        stmt.setDouble(6, produtoHistPreco.getMargem_antiga());
        stmt.setDouble(7, produtoHistPreco.getMargem());
        stmt.setDouble(8, produtoHistPreco.getPreco_venda_antigo());
        stmt.setDouble(9, produtoHistPreco.getPreco_venda());
        stmt.setString(10, produtoHistPreco.getTipo_preco());
        stmt.setString(11, produtoHistPreco.getData_hora());
        stmt.setString(12, produtoHistPreco.getDescricao_tipo());
        stmt.setString(13, produtoHistPreco.getDescricao());
        stmt.execute();
        stmt.close();
    }

    /**
     * The complete product: its columns and the records it points at (NCM, CEST, unit, maker,
     * category, subcategory, supplier and tax group).
     */
    public Produto_2 getProdutoC(int id) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("select * from produto where id = ?;");
        stmt.setInt(1, id);
        ResultSet rs = stmt.executeQuery();
        Produto_2 produto = new Produto_2();
        if (rs.next()) {
            // getProdutoResultSet has to read the row here, while rs is still open; after
            // rs.close() the values could no longer be read.
            produto = getProdutoResultSet(rs);
        }
        rs.close();
        stmt.close();
        // Linked records are loaded only when a row was found, and only after this statement is
        // closed. For example, getProdutoC(0) with no row of id 0 returns the blank product
        // without calling any of the other DAOs.
        if (produto.getId() != 0) {
            carregaRelacionamentos(produto);
        }
        return produto;
    }

    /**
     * The complete product with this barcode (active or not).
     */
    public Produto_2 getProdutoBarras(String codigo_barras) throws Exception {
        // getIdProduto takes the lowest id among rows sharing the barcode, because of order by id,
        // and yields 0 with no match. getProdutoC(0) then gives the blank product unless a row
        // with id 0 exists.
        return getProdutoC(getIdProduto("select id from produto where codigo_barras = ? order by id;", codigo_barras));
    }

    /**
     * The complete product with this barcode, for the price-table imports (PeldeLin, Calretix).
     */
    public Produto_2 getProdutoBarrasPeldeLin(String codigo_barras) throws Exception {
        // Runs the same query and the same path as getProdutoBarras, so for a given barcode both
        // return the same product.
        return getProdutoC(getIdProduto("select id from produto where codigo_barras = ? order by id;", codigo_barras));
    }

    /**
     * The active product whose barcode, internal code or id is the text typed at the till.
     */
    public Produto_2 pesquisaProdutoBarrasCodInternoAtivo(String texto) throws Exception {
        // Only rows whose ativo is exactly '1' qualify. The same trimmed text is tried against the
        // barcode, the code and the id, and with several matches the lowest id wins. The id
        // comparison relies on the database converting the bound text.
        PreparedStatement stmt = getConnection().prepareStatement("select id from produto where ativo = '1' "
                + "and (codigo_barras = ? or codigo = ? or id = ?) order by id;");
        // Trimming drops spaces around what was typed or scanned; a null texto throws here before
        // any query runs.
        stmt.setString(1, texto.trim());
        stmt.setString(2, texto.trim());
        stmt.setString(3, texto.trim());
        ResultSet rs = stmt.executeQuery();
        int id = 0;
        if (rs.next()) {
            id = rs.getInt("id");
        }
        rs.close();
        stmt.close();
        // id stays 0 when nothing matched, which yields the blank product from getProdutoC.
        return getProdutoC(id);
    }

    /**
     * Search of the product screens. tipo "P" matches code, barcode or part of the name or
     * description, "R" the reference, "C" any cross reference. Inactive products are left out
     * unless todos is true.
     */
    public ArrayList<Produto_2> pesquisa(String texto, String tipo, boolean todos) throws Exception {
        // Only one of three fixed SQL fragments is chosen; the typed text never enters the SQL
        // string and is bound below. Any tipo other than "R" or "C", "P" included, takes the last
        // branch, and a null tipo throws at equals.
        String filtro;
        if (tipo.equals("R")) {
            filtro = "(referencia like ?)";
        } else if (tipo.equals("C")) {
            filtro = "(ref_cruzada1 like ? or ref_cruzada2 like ? or ref_cruzada3 like ? or ref_cruzada4 like ? "
                    + "or ref_cruzada5 like ? or ref_cruzada6 like ?)";
        } else {
            filtro = "(id = ? or codigo = ? or codigo_barras = ? or nome like ? or descricao like ?)";
        }
        // The ativo condition always takes the placeholder right after the filter's own ones.
        PreparedStatement stmt = getConnection().prepareStatement("select * from produto where " + filtro
                + " and ativo like ? order by nome;");
        // i walks the placeholders in order. "R" binds 1, "C" binds 1 to 6 and the default binds 1
        // to 5; the ativo value then goes to the next index, for example 7 for "C" and 6 for "P".
        int i = 1;
        if (tipo.equals("R")) {
            // Reference searches are prefix matches: texto "ABC" becomes "ABC%" and finds "ABC-10"
            // but not "X-ABC". A % or _ typed inside texto also acts as a wildcard.
            stmt.setString(i++, texto + "%");
        } else if (tipo.equals("C")) {
            // Binds one prefix for each of the six cross reference columns, to match the six like
            // clauses of the filter.
            for (int c = 0; c < 6; c++) {
                stmt.setString(i++, texto + "%");
            }
        } else {
            // id, code and barcode need an exact match, while name and description match anywhere:
            // "ola" finds a name containing "escolar".
            stmt.setString(i++, texto);
            stmt.setString(i++, texto);
            stmt.setString(i++, texto);
            stmt.setString(i++, "%" + texto + "%");
            stmt.setString(i++, "%" + texto + "%");
        }
        stmt.setString(i, todos ? "%" : "1");
        ResultSet rs = stmt.executeQuery();
        ArrayList<Produto_2> lista = new ArrayList<>();
        // Rows are mapped without carregaRelacionamentos, so the listed products hold the linked
        // ids but not the linked NCM, CEST, unit or other records; getProdutoC loads those for one
        // product.
        while (rs.next()) {
            lista.add(getProdutoResultSet(rs));
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * True when another product (id other than id) already has this barcode.
     */
    public boolean verificaCodigoBarrasDuplicado(String codigo_barras, int id) throws Exception {
        // id <> ? leaves out the product being edited. If product 15 saves its own barcode,
        // passing 15 finds no other row and gives false; passing 0 makes any row with that barcode
        // count, unless that row has id 0. A null barcode never equals anything in SQL, so it is
        // never reported as duplicated.
        PreparedStatement stmt = getConnection().prepareStatement("select id from produto where codigo_barras = ? and id <> ?;");
        stmt.setString(1, codigo_barras);
        stmt.setInt(2, id);
        ResultSet rs = stmt.executeQuery();
        // Only whether a first row exists matters; the number of duplicates is not counted.
        boolean duplicado = rs.next();
        rs.close();
        stmt.close();
        return duplicado;
    }

    /**
     * True while the product has a promotion price and today is inside its promotion dates.
     */
    public boolean verificaPromocao(int id) throws Exception {
        // curdate() and date() run in the database, so "today" is the database server's date, and
        // date() turns the stored text into dates for the comparison. between includes both ends,
        // so the first and last promotion days count. A promotion price of zero or less, or a null
        // start or end date, gives false.
        PreparedStatement stmt = getConnection().prepareStatement("select id from produto where id = ? and preco_promocao > 0 "
                + "and curdate() between date(data_promocaoinicial) and date(data_promocaofinal);");
        stmt.setInt(1, id);
        ResultSet rs = stmt.executeQuery();
        boolean promocao = rs.next();
        rs.close();
        stmt.close();
        return promocao;
    }

    /**
     * Loads every product, active or not, in id order into one list, without linked records.
     */
    public ArrayList<Produto_2> getListaProduto() throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("select * from produto order by id;");
        ResultSet rs = stmt.executeQuery();
        ArrayList<Produto_2> lista = new ArrayList<>();
        while (rs.next()) {
            lista.add(getProdutoResultSet(rs));
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * sql must select a column named id and have exactly one placeholder, which receives valor as
     * text. Only the first row is read, so the order by in the caller's SQL decides which id wins
     * among duplicates; no row gives 0.
     */
    private int getIdProduto(String sql, String valor) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, valor);
        ResultSet rs = stmt.executeQuery();
        int id = 0;
        if (rs.next()) {
            id = rs.getInt("id");
        }
        rs.close();
        stmt.close();
        return id;
    }

    /**
     * Each linked record is fetched by its stored id through a new DAO instance, so a complete
     * product costs eight DAO calls after its own row. An id of 0 is passed on as it is; what
     * comes back for it depends on that DAO.
     */
    private void carregaRelacionamentos(Produto_2 produto) throws Exception {
        produto.setNcm(new NcmDao().getNcm(produto.getId_ncm()));
        produto.setCest(new CestDao().getCest(produto.getId_cest()));
        produto.setUnidade(new UnidadeDao().getUnidade(produto.getId_unidade()));
        produto.setFabricante(new FabricanteDao().getFabricante(produto.getId_fabricante()));
        produto.setCategoria(new CategoriaSubDAO().getCategoria(produto.getId_categoria()));
        // The same DAO class serves both the category and the subcategory, through two different
        // methods.
        produto.setCategoriaSub(new CategoriaSubDAO().getSubCategoria(produto.getId_subcategoria()));
        produto.setFornecedor(new FornecedorDAO().getFornecedor(produto.getId_fornecedor()));
        produto.setIxviNo(new IxviNoDao().getIxviNo(produto.getId_ixvino()));
        // These two lines copy codes out of the NCM and CEST objects set at the top, so they must
        // stay after those two calls.
        produto.setNcmCodigo(produto.getNcm().getCodigo());
        produto.setCestCodigo(produto.getCest().getCest());
    }

    /**
     * Maps the current row of rs, so the caller must already have moved it with next(). Columns
     * are read by name, so the select must return all of them, as select * does; a narrower select
     * fails here.
     */
    private Produto_2 getProdutoResultSet(ResultSet rs) throws Exception {
        Produto_2 produto = new Produto_2();
        // getInt and getDouble give 0 for a SQL NULL, so a null id or price reads as 0, while
        // getString keeps null.
        produto.setId(rs.getInt("id"));
        produto.setCodigo(rs.getString("codigo"));
        produto.setReferencia(rs.getString("referencia"));
        produto.setCodigo_barras(rs.getString("codigo_barras"));
        produto.setNome(rs.getString("nome"));
        produto.setDescricao(rs.getString("descricao"));
        produto.setId_ixvino(rs.getInt("id_ixvino"));
        produto.setId_categoria(rs.getInt("id_categoria"));
        produto.setId_ncm(rs.getInt("id_ncm"));
        produto.setId_cest(rs.getInt("id_cest"));
        produto.setId_fabricante(rs.getInt("id_fabricante"));
        produto.setId_fornecedor(rs.getInt("id_fornecedor"));
        produto.setId_unidade(rs.getInt("id_unidade"));
        produto.setId_unidadeatacado2(rs.getInt("id_unidadeatacado2"));
        produto.setId_unidadeatacado3(rs.getInt("id_unidadeatacado3"));
        produto.setId_unidadeatacado4(rs.getInt("id_unidadeatacado4"));
        produto.setId_unidadeembalagem(rs.getInt("id_unidadeembalagem"));
        produto.setId_subcategoria(rs.getInt("id_subcategoria"));
        produto.setId_nutricional(rs.getInt("id_nutricional"));
        produto.setId_empresa(rs.getInt("id_empresa"));
        produto.setPode_desconto(rs.getString("pode_desconto"));
        produto.setPode_fracionado(rs.getString("pode_fracionado"));
        produto.setPode_balanca(rs.getString("pode_balanca"));
        produto.setPode_lote(rs.getString("pode_lote"));
        produto.setPode_comissao(rs.getString("pode_comissao"));
        produto.setPode_lerpeso(rs.getString("pode_lerpeso"));
        produto.setPode_atualizarncm(rs.getString("pode_atualizarncm"));
        produto.setPode_producao_propria(rs.getString("pode_producao_propria"));
        // Timestamps stay text as stored; no date parsing happens when reading.
        produto.setDatahora_cadastro(rs.getString("datahora_cadastro"));
        produto.setDatahora_alteracao(rs.getString("datahora_alteracao"));
        produto.setPreco_compra(rs.getDouble("preco_compra"));
        produto.setValor_compra(rs.getDouble("valor_compra"));
        produto.setPreco_custo(rs.getDouble("preco_custo"));
        produto.setCusto_medio(rs.getDouble("custo_medio"));
        produto.setPreco_pmc(rs.getDouble("preco_pmc"));
        produto.setPreco_venda(rs.getDouble("preco_venda"));
        produto.setMargem_ideal(rs.getDouble("margem_ideal"));
        produto.setMargem_lucro(rs.getDouble("margem_lucro"));
        produto.setDesconto_max(rs.getDouble("desconto_max"));
        produto.setPreco_venda2(rs.getDouble("preco_venda2"));
        produto.setMargem_lucro2(rs.getDouble("margem_lucro2"));
        produto.setQtd_minimapv2(rs.getDouble("qtd_minimapv2"));
        produto.setDesconto_max2(rs.getDouble("desconto_max2"));
        produto.setPreco_venda3(rs.getDouble("preco_venda3"));
        produto.setMargem_lucro3(rs.getDouble("margem_lucro3"));
        produto.setQtd_minimapv3(rs.getDouble("qtd_minimapv3"));
        produto.setDesconto_max3(rs.getDouble("desconto_max3"));
        produto.setPreco_venda4(rs.getDouble("preco_venda4"));
        produto.setMargem_lucro4(rs.getDouble("margem_lucro4"));
        produto.setQtd_minimapv4(rs.getDouble("qtd_minimapv4"));
        produto.setDesconto_max4(rs.getDouble("desconto_max4"));
        produto.setPreco_antigo(rs.getDouble("preco_antigo"));
        produto.setValor_frete(rs.getDouble("valor_frete"));
        produto.setIpi(rs.getDouble("ipi"));
        produto.setPreco_promocao(rs.getDouble("preco_promocao"));
        // Kept as the stored text, the same values verificaPromocao compares through date().
        produto.setData_promocaoinicial(rs.getString("data_promocaoinicial"));
        produto.setData_promocaofinal(rs.getString("data_promocaofinal"));
        produto.setComissao(rs.getDouble("comissao"));
        produto.setComissao_valor(rs.getDouble("comissao_valor"));
        produto.setFidelidade_pontos(rs.getDouble("fidelidade_pontos"));
        produto.setEstoque_minimo(rs.getDouble("estoque_minimo"));
        produto.setEstoque_max(rs.getDouble("estoque_max"));
        produto.setEstoque_tara(rs.getDouble("estoque_tara"));
        produto.setQtd_embalagem(rs.getDouble("qtd_embalagem"));
        // Read as text, matching how inserir and alterar bind it.
        produto.setQtd_diasvalidade(rs.getString("qtd_diasvalidade"));
        produto.setPeso_bruto(rs.getDouble("peso_bruto"));
        produto.setPeso_liquido(rs.getDouble("peso_liquido"));
        produto.setTipo_produto(rs.getString("tipo_produto"));
        produto.setOrigem_produto(rs.getString("origem_produto"));
        produto.setEx_tipi(rs.getString("ex_tipi"));
        // ativo keeps the stored text, the value the '1' filters in the queries above compare
        // against.
        produto.setAtivo(rs.getString("ativo"));
        produto.setObservacoes(rs.getString("observacoes"));
        produto.setFoto(rs.getString("foto"));
        produto.setFoto2(rs.getString("foto2"));
        produto.setFoto3(rs.getString("foto3"));
        produto.setLocal(rs.getString("local"));
        produto.setRef_cruzada1(rs.getString("ref_cruzada1"));
        produto.setRef_cruzada2(rs.getString("ref_cruzada2"));
        produto.setRef_cruzada3(rs.getString("ref_cruzada3"));
        produto.setRef_cruzada4(rs.getString("ref_cruzada4"));
        produto.setRef_cruzada5(rs.getString("ref_cruzada5"));
        produto.setRef_cruzada6(rs.getString("ref_cruzada6"));
        produto.setCod_ean(rs.getString("cod_ean"));
        produto.setCodigo_med(rs.getString("codigo_med"));
        produto.setTipo_med(rs.getString("tipo_med"));
        produto.setTabela_med(rs.getString("tabela_med"));
        produto.setLinha_med(rs.getString("linha_med"));
        produto.setRef_anvisa_med(rs.getString("ref_anvisa_med"));
        produto.setPortaria_med(rs.getString("portaria_med"));
        produto.setRms_med(rs.getString("rms_med"));
        produto.setData_vigencia_med(rs.getString("data_vigencia_med"));
        produto.setEdicao_calretix(rs.getString("edicao_calretix"));
        produto.setComb_cprodanp(rs.getString("comb_cprodanp"));
        produto.setComb_descanp(rs.getString("comb_descanp"));
        produto.setComb_percentualgaspetroleo(rs.getDouble("comb_percentualgaspetroleo"));
        produto.setComb_percentualgasnaturalnacional(rs.getDouble("comb_percentualgasnaturalnacional"));
        produto.setComb_percentualgasnaturalimportado(rs.getDouble("comb_percentualgasnaturalimportado"));
        produto.setComb_valorpartida(rs.getDouble("comb_valorpartida"));
        produto.setComb_percentualbiodiesel(rs.getDouble("comb_percentualbiodiesel"));
        produto.setMed_classeterapeutica(rs.getString("med_classeterapeutica"));
        produto.setMed_unidademedida(rs.getString("med_unidademedida"));
        produto.setMed_usoprolongado(rs.getString("med_usoprolongado"));
        produto.setMed_podeatualizar(rs.getString("med_podeatualizar"));
        produto.setMed_precovendafpop(rs.getDouble("med_precovendafpop"));
        produto.setMed_margemfpop(rs.getDouble("med_margemfpop"));
        produto.setMed_precovendafpopbolsafamilia(rs.getDouble("med_precovendafpopbolsafamilia"));
        produto.setMed_margemfpopbolsafamilia(rs.getDouble("med_margemfpopbolsafamilia"));
        produto.setMed_apresentacaofpop(rs.getDouble("med_apresentacaofpop"));
        produto.setTrib_fatorunidade(rs.getDouble("trib_fatorunidade"));
        produto.setTrib_unidadetributavel(rs.getString("trib_unidadetributavel"));
        produto.setZaltano_codigointerno(rs.getString("zaltano_codigointerno"));
        produto.setZaltano_produtonome(rs.getString("zaltano_produtonome"));
        // Last column read. A new column needs a line here as well as a name, a placeholder and a
        // setter in both inserir and alterar.
        produto.setZaltano_datahoraalteracacao(rs.getString("zaltano_datahoraalteracacao"));
        return produto;
    }
}
