/*
 * Copies records into fourteen tables, one row per call: categoria, subcategoria, fabricante,
 * unidade, fornecedor, ncm, cest, cfop, cst, ixvino, produto, localestoque, estoquesaldo and
 * cliente. Every method follows the same pattern. It builds a fixed insert whose first column is
 * id, prepares it on the connection from getConnection(), binds each field of the passed object by
 * position, executes the statement and closes it. The id is taken from the object rather than
 * generated, so every id_ column written here keeps pointing at whatever row held that id in the
 * source. No method returns a value or checks input, and any SQL error leaves through the throws
 * clause.
 */
package RensaNo;

import Categoria.CategoriaSub;
import Categoria.Categoria_2;
import Cest.Cest_2;
import Cfop.Cfop_2;
import Cliente.Cliente_2;
import Cst.Cst_2;
import Estoque.EstoqueSaldo;
import Fabricante.Fabricante_2;
import Fornecedor.Fornecedor_2;
import IxviNo.IxviNo_2;
import LocalEstoque.LocalEstoque_2;
import Ncm.Ncm_2;
import Produto.Produto_2;
import Unidade.Unidade_2;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;

/**
 * Writes the rows read from an export file back into the tables, keeping their ids, so that the
 * products, balances and clients still point at the same categories, makers, units and tax rows.
 * Runs inside the transaction that IEArquivo.importar opens on the shared connection.
 */
public class IEDao extends GenericDAO {

    /**
     * Writes one category with the id the object carries. Subcategories and products that store
     * this number in id_categoria still refer to it after the copy. The six column names and the
     * six placeholders are parallel lists: the value bound at index n fills the nth column.
     */
    public void inseriCategoria(Categoria_2 categoria) throws Exception {
        String sql = "insert into categoria ("
                + "id,ativo,comissao,datahora_alteracao,nome,pode_gourmet) "
                + "values ("
                + "?, ?, ?, ?, ?, ?);";
        // Each call prepares a new statement and closes it after the insert, so nothing is cached
        // between calls. Two calls therefore share only what GenericDAO's connection holds.
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1, categoria.getId());
        stmt.setString(2, categoria.getAtivo());
        // setDouble takes a primitive, so this column never receives SQL NULL from here. A
        // commission the object does not hold reaches the table as whatever number the getter
        // returns.
        stmt.setDouble(3, categoria.getComissao());
        // The timestamp goes in as the exact text the object holds, with no parsing or formatting
        // here. The string must already be in a form the column accepts.
        stmt.setString(4, categoria.getDatahora_alteracao());
        stmt.setString(5, categoria.getNome());
        stmt.setString(6, categoria.getPode_gourmet());
        // If the database rejects the row, for example because the id already exists in a table
        // keyed on it, execute throws. The exception then leaves the method, and close on the next
        // line does not run.
        stmt.execute();
        stmt.close();
    }

    /**
     * Writes one subcategory. Its link to a parent is the integer at index 4, written as given.
     * Nothing here checks that a categoria row with that id was inserted first, so any such check
     * is left to whatever the table enforces.
     */
    public void inseriSubcategoria(CategoriaSub subCategoria) throws Exception {
        String sql = "insert into subcategoria ("
                + "id,ativo,datahora_alteracao,id_categoria,nome) "
                + "values ("
                + "?, ?, ?, ?, ?);";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1, subCategoria.getId());
        stmt.setString(2, subCategoria.getAtivo());
        stmt.setString(3, subCategoria.getDatahora_alteracao());
        // The parent reference is bound with setInt, so it is always an integer value and never
        // SQL NULL.
        stmt.setInt(4, subCategoria.getId_categoria());
        stmt.setString(5, subCategoria.getNome());
        stmt.execute();
        stmt.close();
    }

    /**
     * This is the smallest form of the pattern: four columns, four placeholders and four bindings
     * in matching order. Adding a column means adding it in all three places at the same position.
     */
    public void inseriFabricante(Fabricante_2 fabricante) throws Exception {
        String sql = "insert into fabricante ("
                + "id,ativo,datahora_alteracao,nome) "
                + "values ("
                + "?, ?, ?, ?);";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1, fabricante.getId());
        stmt.setString(2, fabricante.getAtivo());
        stmt.setString(3, fabricante.getDatahora_alteracao());
        stmt.setString(4, fabricante.getNome());
        stmt.execute();
        stmt.close();
    }

    /**
     * Writes one unit of measure with its id. Products refer to that id through id_unidade, the
     * three id_unidadeatacado columns and id_unidadeembalagem.
     */
    public void inseriUnidade(Unidade_2 unidade) throws Exception {
        String sql = "insert into unidade ("
                + "id,ativo,datahora_alteracao,descricao,fator_conversao,nome) "
                + "values ("
                + "?, ?, ?, ?, ?, ?);";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1, unidade.getId());
        stmt.setString(2, unidade.getAtivo());
        stmt.setString(3, unidade.getDatahora_alteracao());
        stmt.setString(4, unidade.getDescricao());
        // The conversion factor is the only numeric value besides the id, bound as a double at
        // index 5, matching fator_conversao, the fifth column in the list.
        stmt.setDouble(5, unidade.getFator_conversao());
        stmt.setString(6, unidade.getNome());
        stmt.execute();
        stmt.close();
    }

    /**
     * Writes one supplier row of twenty columns. The placeholders are written as two rows of ten,
     * which makes the count easy to check against the last binding index, 20.
     */
    public void inseriFornecedor(Fornecedor_2 fornecedor) throws Exception {
        String sql = "insert into fornecedor ("
                + "id,ativo,bairro,cep,cnpj_cpf,email_site,endereco,fax,"
                + "fone,id_cidade,id_empresa,id_estado,id_planocontas,ie,nome,numero,"
                + "obs,razao_social,tipo_fornecedor,tipo) "
                + "values ("
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1, fornecedor.getId());
        stmt.setString(2, fornecedor.getAtivo());
        stmt.setString(3, fornecedor.getBairro());
        stmt.setString(4, fornecedor.getCep());
        stmt.setString(5, fornecedor.getCnpj_cpf());
        stmt.setString(6, fornecedor.getEmail_site());
        stmt.setString(7, fornecedor.getEndereco());
        stmt.setString(8, fornecedor.getFax());
        stmt.setString(9, fornecedor.getFone());
        // Indices 10 to 13 are the supplier's only integer references: city, company, state and
        // chart-of-accounts row. Every other field after the id is bound as text. For example,
        // index 10 fills id_cidade, the tenth name in the column list.
        stmt.setInt(10, fornecedor.getId_cidade());
        stmt.setInt(11, fornecedor.getId_empresa());
        stmt.setInt(12, fornecedor.getId_estado());
        stmt.setInt(13, fornecedor.getId_planocontas());
        stmt.setString(14, fornecedor.getIe());
        stmt.setString(15, fornecedor.getNome());
        stmt.setString(16, fornecedor.getNumero());
        stmt.setString(17, fornecedor.getObs());
        stmt.setString(18, fornecedor.getRazao_social());
        stmt.setString(19, fornecedor.getTipo_fornecedor());
        stmt.setString(20, fornecedor.getTipo());
        stmt.execute();
        stmt.close();
    }

    /**
     * Writes one ncm row of thirteen columns, laid out as ten placeholders plus three. The four
     * rates at indices 2 to 5 go in as doubles, and the two validity dates at 12 and 13 go in as
     * text.
     */
    public void inseriNcm(Ncm_2 ncm) throws Exception {
        String sql = "insert into ncm ("
                + "id,aliquota_estadual,aliquota_internacional,aliquota_municipal,aliquota_nacional,ativo,chave,codigo,"
                + "descricao,ex,versao,vigenciafim,vigenciainicio) "
                + "values ("
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?);";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1, ncm.getId());
        stmt.setDouble(2, ncm.getAliquota_estadual());
        stmt.setDouble(3, ncm.getAliquota_internacional());
        stmt.setDouble(4, ncm.getAliquota_municipal());
        stmt.setDouble(5, ncm.getAliquota_nacional());
        stmt.setString(6, ncm.getAtivo());
        stmt.setString(7, ncm.getChave());
        stmt.setString(8, ncm.getCodigo());
        stmt.setString(9, ncm.getDescricao());
        stmt.setString(10, ncm.getEx());
        stmt.setString(11, ncm.getVersao());
        stmt.setString(12, ncm.getVigenciafim());
        stmt.setString(13, ncm.getVigenciainicio());
        stmt.execute();
        stmt.close();
    }

    /**
     * Writes one cest row. Its ncm column is filled by setString from getNcm(), so the link to an
     * ncm entry is a text value. It is not an integer id like the id_ columns in the other tables.
     */
    public void inseriCest(Cest_2 cest) throws Exception {
        String sql = "insert into cest ("
                + "id,cest,descricao,ncm) "
                + "values ("
                + "?, ?, ?, ?);";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1, cest.getId());
        stmt.setString(2, cest.getCest());
        stmt.setString(3, cest.getDescricao());
        stmt.setString(4, cest.getNcm());
        stmt.execute();
        stmt.close();
    }

    /**
     * Writes one cfop row. The code at index 4 is text, so any leading zeros the object holds are
     * stored unchanged.
     */
    public void inseriCfop(Cfop_2 cfop) throws Exception {
        String sql = "insert into cfop ("
                + "id,aplicacao,ativo,codigocfop,descricao) "
                + "values ("
                + "?, ?, ?, ?, ?);";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1, cfop.getId());
        stmt.setString(2, cfop.getAplicacao());
        stmt.setString(3, cfop.getAtivo());
        stmt.setString(4, cfop.getCodigocfop());
        stmt.setString(5, cfop.getDescricao());
        stmt.execute();
        stmt.close();
    }

    /**
     * Writes one cst row of nine columns. Binding is purely positional, so the difference between
     * the column names (codigofiscal, codigotributario) and the getter names (getCodigo_fiscal,
     * getCodigo_tributario) has no effect. Only the order has to match.
     */
    public void inseriCst(Cst_2 cst) throws Exception {
        String sql = "insert into cst ("
                + "id,ativo,codigofiscal,codigotributario,descricao,icms,pode_cte,pode_nfe,"
                + "tabela) "
                + "values ("
                + "?, ?, ?, ?, ?, ?, ?, ?, ?);";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1, cst.getId());
        stmt.setString(2, cst.getAtivo());
        stmt.setString(3, cst.getCodigo_fiscal());
        stmt.setString(4, cst.getCodigo_tributario());
        stmt.setString(5, cst.getDescricao());
        // Index 6 is the only number apart from the id. It fills the icms column as a double.
        stmt.setDouble(6, cst.getIcms());
        stmt.setString(7, cst.getPode_cte());
        stmt.setString(8, cst.getPode_nfe());
        stmt.setString(9, cst.getTabela());
        stmt.execute();
        stmt.close();
    }

    /**
     * Writes one ixvino row of forty-four columns. The placeholders are four rows of ten plus a
     * row of four, and the last binding index is 44. Rates and prices are bound as doubles, while
     * codes, flags and timestamps are bound as text.
     */
    public void inseriIxviNo(IxviNo_2 ixviNo) throws Exception {
        String sql = "insert into ixvino ("
                + "id,ativo,cofins_nri,cofins_saida_aliquota,cofins_saida,datahora_alteracao,genero,icms_codigo_beneficio_fiscal,"
                + "icms_desonerado_aliquota,icms_difererimento_aliquota,icms_efetivo_aliquota_red_base_calc,icms_efetivo_aliquota,icms_fcp_aliquota,icms_indic_deduz_desonerado,icms_isencao_aliquota,icms_iva,"
                + "icms_motivo_desonerado,icms_observacao_fiscal,icms_pode_desonerado,icms_saida_aliquota_red_base_calc,icms_saida_aliquota,icms_st_aliq_fcp,icms_st_aliquota,icms_st_red_base_calc_aliquota,"
                + "id_cest,id_cfop,id_cst,id_estado,id_ncm,ipi_aliquota,ipi_codigo_enquadramento,ipi_cst,"
                + "ipi_ex,ncm,nome,origem,pis_nri,pis_saida_aliquota,pis_saida,preco_cmv,"
                + "uf,zaltano_codigo_grupo,zaltano_codigo_regra,zaltano_datahora_alteracao) "
                + "values ("
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?);";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1, ixviNo.getId());
        stmt.setString(2, ixviNo.getAtivo());
        stmt.setString(3, ixviNo.getCofins_nri());
        stmt.setDouble(4, ixviNo.getCofins_saida_aliquota());
        stmt.setString(5, ixviNo.getCofins_saida());
        stmt.setString(6, ixviNo.getDatahora_alteracao());
        stmt.setString(7, ixviNo.getGenero());
        stmt.setString(8, ixviNo.getIcms_codigo_beneficio_fiscal());
        stmt.setDouble(9, ixviNo.getIcms_desonerado_aliquota());
        stmt.setDouble(10, ixviNo.getIcms_difererimento_aliquota());
        stmt.setDouble(11, ixviNo.getIcms_efetivo_aliquota_red_base_calc());
        stmt.setDouble(12, ixviNo.getIcms_efetivo_aliquota());
        stmt.setDouble(13, ixviNo.getIcms_fcp_aliquota());
        stmt.setString(14, ixviNo.getIcms_indic_deduz_desonerado());
        stmt.setDouble(15, ixviNo.getIcms_isencao_aliquota());
        stmt.setDouble(16, ixviNo.getIcms_iva());
        stmt.setString(17, ixviNo.getIcms_motivo_desonerado());
        stmt.setString(18, ixviNo.getIcms_observacao_fiscal());
        stmt.setString(19, ixviNo.getIcms_pode_desonerado());
        stmt.setDouble(20, ixviNo.getIcms_saida_aliquota_red_base_calc());
        stmt.setDouble(21, ixviNo.getIcms_saida_aliquota());
        stmt.setDouble(22, ixviNo.getIcms_st_aliq_fcp());
        stmt.setDouble(23, ixviNo.getIcms_st_aliquota());
        stmt.setDouble(24, ixviNo.getIcms_st_red_base_calc_aliquota());
        // Indices 25 to 29 are the integer links to the cest, cfop, cst, estado and ncm rows. They
        // hold the ids the referenced rows keep when written by the methods above.
        stmt.setInt(25, ixviNo.getId_cest());
        stmt.setInt(26, ixviNo.getId_cfop());
        stmt.setInt(27, ixviNo.getId_cst());
        stmt.setInt(28, ixviNo.getId_estado());
        stmt.setInt(29, ixviNo.getId_ncm());
        stmt.setDouble(30, ixviNo.getIpi_aliquota());
        stmt.setString(31, ixviNo.getIpi_codigo_enquadramento());
        stmt.setString(32, ixviNo.getIpi_cst());
        stmt.setString(33, ixviNo.getIpi_ex());
        // The ncm code is also stored here as text, next to the id_ncm written at index 29. Both
        // go in exactly as the object holds them, and nothing here checks that they agree.
        stmt.setString(34, ixviNo.getNcm());
        stmt.setString(35, ixviNo.getNome());
        stmt.setString(36, ixviNo.getOrigem());
        stmt.setString(37, ixviNo.getPis_nri());
        stmt.setDouble(38, ixviNo.getPis_saida_aliquota());
        stmt.setString(39, ixviNo.getPis_saida());
        stmt.setDouble(40, ixviNo.getPreco_cmv());
        stmt.setString(41, ixviNo.getUf());
        stmt.setString(42, ixviNo.getZaltano_codigo_grupo());
        stmt.setString(43, ixviNo.getZaltano_codigo_regra());
        stmt.setString(44, ixviNo.getZaltano_datahora_alteracao());
        stmt.execute();
        stmt.close();
    }

    /**
     * Writes one product row of 113 columns. The column names run in lines of eight and end with
     * trib_fatorunidade alone; the placeholders run in eleven rows of ten plus three. The two
     * counts must stay equal (14 × 8 + 1 = 113 = 11 × 10 + 3), and the final binding at index 113
     * confirms it.
     */
    public void inseriProduto(Produto_2 produto) throws Exception {
        String sql = "insert into produto ("
                + "id,ativo,cod_ean,codigo_barras,codigo_med,codigo,comb_cprodanp,comb_descanp,"
                + "comb_percentualgasnaturalimportado,comb_percentualgasnaturalnacional,comb_percentualgaspetroleo,comb_valorpartida,comissao_valor,comissao,custo_medio,data_promocaofinal,"
                + "data_promocaoinicial,data_vigencia_med,datahora_alteracao,datahora_cadastro,desconto_max2,desconto_max3,desconto_max4,desconto_max,"
                + "descricao,edicao_calretix,estoque_max,estoque_minimo,estoque_tara,ex_tipi,fidelidade_pontos,foto2,"
                + "foto3,foto,id_categoria,id_cest,id_empresa,id_fabricante,id_fornecedor,id_ixvino,"
                + "id_ncm,id_nutricional,id_subcategoria,id_unidade,id_unidadeatacado2,id_unidadeatacado3,id_unidadeatacado4,id_unidadeembalagem,"
                + "ipi,linha_med,local,margem_ideal,margem_lucro2,margem_lucro3,margem_lucro4,margem_lucro,"
                + "med_apresentacaofpop,med_classeterapeutica,med_margemfpop,med_podeatualizar,med_precovendafpop,med_unidademedida,med_usoprolongado,nome,"
                + "observacoes,origem_produto,peso_bruto,peso_liquido,pode_atualizarncm,pode_balanca,pode_comissao,pode_desconto,"
                + "pode_fracionado,pode_lerpeso,pode_lote,pode_producao_propria,portaria_med,preco_antigo,preco_compra,preco_custo,"
                + "preco_pmc,preco_promocao,preco_venda2,preco_venda3,preco_venda4,preco_venda,qtd_diasvalidade,qtd_embalagem,"
                + "qtd_minimapv2,qtd_minimapv3,qtd_minimapv4,ref_anvisa_med,ref_cruzada1,ref_cruzada2,ref_cruzada3,ref_cruzada4,"
                + "ref_cruzada5,ref_cruzada6,referencia,rms_med,tabela_med,tipo_med,tipo_produto,trib_unidadetributavel,"
                + "valor_compra,valor_frete,zaltano_codigointerno,zaltano_datahoraalteracacao,zaltano_produtonome,comb_percentualbiodiesel,med_precovendafpopbolsafamilia,med_margemfpopbolsafamilia,"
                + "trib_fatorunidade) "
                + "values ("
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?);";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        // The product keeps its source id. Balance rows written by inseriEstoque refer to it
        // through id_produto.
        stmt.setInt(1, produto.getId());
        stmt.setString(2, produto.getAtivo());
        stmt.setString(3, produto.getCod_ean());
        stmt.setString(4, produto.getCodigo_barras());
        stmt.setString(5, produto.getCodigo_med());
        stmt.setString(6, produto.getCodigo());
        stmt.setString(7, produto.getComb_cprodanp());
        stmt.setString(8, produto.getComb_descanp());
        stmt.setDouble(9, produto.getComb_percentualgasnaturalimportado());
        stmt.setDouble(10, produto.getComb_percentualgasnaturalnacional());
        stmt.setDouble(11, produto.getComb_percentualgaspetroleo());
        stmt.setDouble(12, produto.getComb_valorpartida());
        stmt.setDouble(13, produto.getComissao_valor());
        stmt.setDouble(14, produto.getComissao());
        stmt.setDouble(15, produto.getCusto_medio());
        stmt.setString(16, produto.getData_promocaofinal());
        stmt.setString(17, produto.getData_promocaoinicial());
        stmt.setString(18, produto.getData_vigencia_med());
        stmt.setString(19, produto.getDatahora_alteracao());
        stmt.setString(20, produto.getDatahora_cadastro());
        stmt.setDouble(21, produto.getDesconto_max2());
        stmt.setDouble(22, produto.getDesconto_max3());
        stmt.setDouble(23, produto.getDesconto_max4());
        stmt.setDouble(24, produto.getDesconto_max());
        stmt.setString(25, produto.getDescricao());
        stmt.setString(26, produto.getEdicao_calretix());
        stmt.setDouble(27, produto.getEstoque_max());
        stmt.setDouble(28, produto.getEstoque_minimo());
        stmt.setDouble(29, produto.getEstoque_tara());
        stmt.setString(30, produto.getEx_tipi());
        stmt.setDouble(31, produto.getFidelidade_pontos());
        stmt.setString(32, produto.getFoto2());
        stmt.setString(33, produto.getFoto3());
        stmt.setString(34, produto.getFoto());
        // Indices 35 to 48 are the product's fourteen integer references: category, cest, company,
        // maker, supplier, ixvino, ncm, nutrition, subcategory, the base unit, three wholesale
        // units and the packaging unit. Each is written as given, so it only lands on the intended
        // row if that row was written with the same id.
        stmt.setInt(35, produto.getId_categoria());
        stmt.setInt(36, produto.getId_cest());
        stmt.setInt(37, produto.getId_empresa());
        stmt.setInt(38, produto.getId_fabricante());
        stmt.setInt(39, produto.getId_fornecedor());
        stmt.setInt(40, produto.getId_ixvino());
        stmt.setInt(41, produto.getId_ncm());
        stmt.setInt(42, produto.getId_nutricional());
        stmt.setInt(43, produto.getId_subcategoria());
        stmt.setInt(44, produto.getId_unidade());
        stmt.setInt(45, produto.getId_unidadeatacado2());
        stmt.setInt(46, produto.getId_unidadeatacado3());
        stmt.setInt(47, produto.getId_unidadeatacado4());
        stmt.setInt(48, produto.getId_unidadeembalagem());
        stmt.setDouble(49, produto.getIpi());
        stmt.setString(50, produto.getLinha_med());
        stmt.setString(51, produto.getLocal());
        stmt.setDouble(52, produto.getMargem_ideal());
        stmt.setDouble(53, produto.getMargem_lucro2());
        stmt.setDouble(54, produto.getMargem_lucro3());
        stmt.setDouble(55, produto.getMargem_lucro4());
        stmt.setDouble(56, produto.getMargem_lucro());
        stmt.setDouble(57, produto.getMed_apresentacaofpop());
        stmt.setString(58, produto.getMed_classeterapeutica());
        stmt.setDouble(59, produto.getMed_margemfpop());
        stmt.setString(60, produto.getMed_podeatualizar());
        stmt.setDouble(61, produto.getMed_precovendafpop());
        stmt.setString(62, produto.getMed_unidademedida());
        stmt.setString(63, produto.getMed_usoprolongado());
        stmt.setString(64, produto.getNome());
        stmt.setString(65, produto.getObservacoes());
        stmt.setString(66, produto.getOrigem_produto());
        stmt.setDouble(67, produto.getPeso_bruto());
        stmt.setDouble(68, produto.getPeso_liquido());
        stmt.setString(69, produto.getPode_atualizarncm());
        stmt.setString(70, produto.getPode_balanca());
        stmt.setString(71, produto.getPode_comissao());
        stmt.setString(72, produto.getPode_desconto());
        stmt.setString(73, produto.getPode_fracionado());
        stmt.setString(74, produto.getPode_lerpeso());
        stmt.setString(75, produto.getPode_lote());
        stmt.setString(76, produto.getPode_producao_propria());
        stmt.setString(77, produto.getPortaria_med());
        stmt.setDouble(78, produto.getPreco_antigo());
        stmt.setDouble(79, produto.getPreco_compra());
        stmt.setDouble(80, produto.getPreco_custo());
        stmt.setDouble(81, produto.getPreco_pmc());
        stmt.setDouble(82, produto.getPreco_promocao());
        stmt.setDouble(83, produto.getPreco_venda2());
        stmt.setDouble(84, produto.getPreco_venda3());
        stmt.setDouble(85, produto.getPreco_venda4());
        // The four sale prices are bound in the column order preco_venda2, 3, 4 and then
        // preco_venda, not in numeric order. Any reordering must change the column list and these
        // indices together.
        stmt.setDouble(86, produto.getPreco_venda());
        stmt.setString(87, produto.getQtd_diasvalidade());
        stmt.setDouble(88, produto.getQtd_embalagem());
        stmt.setDouble(89, produto.getQtd_minimapv2());
        stmt.setDouble(90, produto.getQtd_minimapv3());
        stmt.setDouble(91, produto.getQtd_minimapv4());
        stmt.setString(92, produto.getRef_anvisa_med());
        stmt.setString(93, produto.getRef_cruzada1());
        stmt.setString(94, produto.getRef_cruzada2());
        stmt.setString(95, produto.getRef_cruzada3());
        stmt.setString(96, produto.getRef_cruzada4());
        stmt.setString(97, produto.getRef_cruzada5());
        stmt.setString(98, produto.getRef_cruzada6());
        stmt.setString(99, produto.getReferencia());
        stmt.setString(100, produto.getRms_med());
        stmt.setString(101, produto.getTabela_med());
        stmt.setString(102, produto.getTipo_med());
        stmt.setString(103, produto.getTipo_produto());
        stmt.setString(104, produto.getTrib_unidadetributavel());
        stmt.setDouble(105, produto.getValor_compra());
        stmt.setDouble(106, produto.getValor_frete());
        stmt.setString(107, produto.getZaltano_codigointerno());
        stmt.setString(108, produto.getZaltano_datahoraalteracacao());
        stmt.setString(109, produto.getZaltano_produtonome());
        stmt.setDouble(110, produto.getComb_percentualbiodiesel());
        stmt.setDouble(111, produto.getMed_precovendafpopbolsafamilia());
        stmt.setDouble(112, produto.getMed_margemfpopbolsafamilia());
        // The last binding index must equal the placeholder count. A column added to the list
        // without a matching placeholder and setter leaves the statement mismatched and unable to
        // run.
        stmt.setDouble(113, produto.getTrib_fatorunidade());
        stmt.execute();
        stmt.close();
    }

    /**
     * Writes one stock location. Its id is what estoquesaldo rows carry in id_localestoque.
     */
    public void inseriLocalEstoque(LocalEstoque_2 localEstoque) throws Exception {
        String sql = "insert into localestoque ("
                + "id,ativo,id_empresa,nome) "
                + "values ("
                + "?, ?, ?, ?);";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1, localEstoque.getId());
        stmt.setString(2, localEstoque.getAtivo());
        stmt.setInt(3, localEstoque.getId_empresa());
        stmt.setString(4, localEstoque.getNome());
        stmt.execute();
        stmt.close();
    }

    /**
     * Writes one stock balance row. It ties a product (index 5) to a location (index 4) within a
     * company (index 3), each written as the integer the object holds.
     */
    public void inseriEstoque(EstoqueSaldo estoqueSaldo) throws Exception {
        String sql = "insert into estoquesaldo ("
                + "id,datahora_alteracao,id_empresa,id_localestoque,id_produto,quantidade) "
                + "values ("
                + "?, ?, ?, ?, ?, ?);";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1, estoqueSaldo.getId());
        stmt.setString(2, estoqueSaldo.getDatahora_alteracao());
        stmt.setInt(3, estoqueSaldo.getId_empresa());
        stmt.setInt(4, estoqueSaldo.getId_localestoque());
        stmt.setInt(5, estoqueSaldo.getId_produto());
        // The quantity is a double, so fractional balances, such as for weighed goods, are kept as
        // they are.
        stmt.setDouble(6, estoqueSaldo.getQuantidade());
        stmt.execute();
        stmt.close();
    }

    /**
     * Writes one client row of 110 columns. The names run in thirteen lines of eight plus six, and
     * the placeholders run in eleven rows of ten. Most fields are text; only the integer links and
     * a few amounts (credit limit, incomes and savings) are bound as numbers.
     */
    public void inseriCliente(Cliente_2 cliente) throws Exception {
        String sql = "insert into cliente ("
                + "id,apelido_adi,ativo,bairro,cep,cpf_cnpj,data_cadastro,datahora_alteracao,"
                + "email_adi,emissao,endereco,estcivil_adi,fax,id_cidade,id_estado,id_pais,"
                + "id_vendedor,ie_indicador,ie,im,limite_credito,mae_adi,nascimento_adi,nome,"
                + "numero,obs,orgao,pai_adi,pode_aprazo,razao_social,referencia,rg,"
                + "sexo_adi,tabela_preco,tel_comercial,telefone,tipo,isuf,endereco2,numero2,"
                + "referencia2,cep2,bairro2,id_estado2,id_cidade2,id_empresa,id_clientecanal,id_cidades_adi,"
                + "id_estados_adi,empresa,fone_emp,endereco_emp,numero_emp,cep_emp,bairro_emp,cargo_emp,"
                + "renda_emp,admissao_emp,id_cidades_emp,id_estados_emp,conjuje,cpf_conj,rg_conj,nascimento_conj,"
                + "empresa_conj,fone_conj,endereco_conj,numero_conj,cep_conj,bairro_conj,cargo_conj,renda_conj,"
                + "admissao_conj,id_cidades_conj,id_estados_conj,referencias,comercial_1,comercial_2,comercial_3,bancaria_1,"
                + "bancaria_2,filiacao_fonemae,filiacao_fonepai,filiacao_endereco,filiacao_referencia,filiacao_numero,filiacao_cep,filiacao_bairro,"
                + "filiacao_idcidade,filiacao_idestado,avalista_nome,avalista_cpf,avalista_rg,avalista_nascimento,avalista_fone,avalista_endereco,"
                + "avalista_numero,avalista_cep,avalista_bairro,avalista_empresa,avalista_cargo,avalista_renda,avalista_admissao,avalista_idcidade,"
                + "avalista_idestado,foto,poupanca,pode_cartacobranca,numero_contrato,numero_cartao) "
                + "values ("
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1, cliente.getId());
        stmt.setString(2, cliente.getApelido_adi());
        stmt.setString(3, cliente.getAtivo());
        stmt.setString(4, cliente.getBairro());
        stmt.setString(5, cliente.getCep());
        stmt.setString(6, cliente.getCpf_cnpj());
        stmt.setString(7, cliente.getData_cadastro());
        stmt.setString(8, cliente.getDatahora_alteracao());
        stmt.setString(9, cliente.getEmail_adi());
        stmt.setString(10, cliente.getEmissao());
        stmt.setString(11, cliente.getEndereco());
        stmt.setString(12, cliente.getEstcivil_adi());
        stmt.setString(13, cliente.getFax());
        stmt.setInt(14, cliente.getId_cidade());
        stmt.setInt(15, cliente.getId_estado());
        stmt.setInt(16, cliente.getId_pais());
        stmt.setInt(17, cliente.getId_vendedor());
        stmt.setString(18, cliente.getIe_indicador());
        stmt.setString(19, cliente.getIe());
        stmt.setString(20, cliente.getIm());
        // The credit limit is bound as a double, so it is always a number and never SQL NULL.
        stmt.setDouble(21, cliente.getLimite_credito());
        stmt.setString(22, cliente.getMae_adi());
        stmt.setString(23, cliente.getNascimento_adi());
        stmt.setString(24, cliente.getNome());
        stmt.setString(25, cliente.getNumero());
        stmt.setString(26, cliente.getObs());
        stmt.setString(27, cliente.getOrgao());
        stmt.setString(28, cliente.getPai_adi());
        stmt.setString(29, cliente.getPode_aprazo());
        stmt.setString(30, cliente.getRazao_social());
        stmt.setString(31, cliente.getReferencia());
        stmt.setString(32, cliente.getRg());
        stmt.setString(33, cliente.getSexo_adi());
        stmt.setString(34, cliente.getTabela_preco());
        stmt.setString(35, cliente.getTel_comercial());
        stmt.setString(36, cliente.getTelefone());
        stmt.setString(37, cliente.getTipo());
        stmt.setString(38, cliente.getIsuf());
        // Indices 39 to 45 form the second address block. Its state and city links come at 44 and
        // 45, in the column order id_estado2 then id_cidade2.
        stmt.setString(39, cliente.getEndereco2());
        stmt.setString(40, cliente.getNumero2());
        stmt.setString(41, cliente.getReferencia2());
        stmt.setString(42, cliente.getCep2());
        stmt.setString(43, cliente.getBairro2());
        stmt.setInt(44, cliente.getId_estado2());
        stmt.setInt(45, cliente.getId_cidade2());
        stmt.setInt(46, cliente.getId_empresa());
        stmt.setInt(47, cliente.getId_clientecanal());
        stmt.setInt(48, cliente.getId_cidades_adi());
        stmt.setInt(49, cliente.getId_estados_adi());
        // Indices 50 to 60 describe the client's employer, including income at 57 as a double and
        // the employer's city and state links at 59 and 60.
        stmt.setString(50, cliente.getEmpresa());
        stmt.setString(51, cliente.getFone_emp());
        stmt.setString(52, cliente.getEndereco_emp());
        stmt.setString(53, cliente.getNumero_emp());
        stmt.setString(54, cliente.getCep_emp());
        stmt.setString(55, cliente.getBairro_emp());
        stmt.setString(56, cliente.getCargo_emp());
        stmt.setDouble(57, cliente.getRenda_emp());
        stmt.setString(58, cliente.getAdmissao_emp());
        stmt.setInt(59, cliente.getId_cidades_emp());
        stmt.setInt(60, cliente.getId_estados_emp());
        // Indices 61 to 75 describe the spouse in the same layout as the employer block: income at
        // 72, then city and state links at 74 and 75.
        stmt.setString(61, cliente.getConjuje());
        stmt.setString(62, cliente.getCpf_conj());
        stmt.setString(63, cliente.getRg_conj());
        stmt.setString(64, cliente.getNascimento_conj());
        stmt.setString(65, cliente.getEmpresa_conj());
        stmt.setString(66, cliente.getFone_conj());
        stmt.setString(67, cliente.getEndereco_conj());
        stmt.setString(68, cliente.getNumero_conj());
        stmt.setString(69, cliente.getCep_conj());
        stmt.setString(70, cliente.getBairro_conj());
        stmt.setString(71, cliente.getCargo_conj());
        stmt.setDouble(72, cliente.getRenda_conj());
        stmt.setString(73, cliente.getAdmissao_conj());
        stmt.setInt(74, cliente.getId_cidades_conj());
        stmt.setInt(75, cliente.getId_estados_conj());
        stmt.setString(76, cliente.getReferencias());
        stmt.setString(77, cliente.getComercial_1());
        stmt.setString(78, cliente.getComercial_2());
        stmt.setString(79, cliente.getComercial_3());
        stmt.setString(80, cliente.getBancaria_1());
        stmt.setString(81, cliente.getBancaria_2());
        // Indices 82 to 90 hold the parents' contact and address data, with the integer city and
        // state links at 89 and 90.
        stmt.setString(82, cliente.getFiliacao_fonemae());
        stmt.setString(83, cliente.getFiliacao_fonepai());
        stmt.setString(84, cliente.getFiliacao_endereco());
        stmt.setString(85, cliente.getFiliacao_referencia());
        stmt.setString(86, cliente.getFiliacao_numero());
        stmt.setString(87, cliente.getFiliacao_cep());
        stmt.setString(88, cliente.getFiliacao_bairro());
        stmt.setInt(89, cliente.getFiliacao_idcidade());
        stmt.setInt(90, cliente.getFiliacao_idestado());
        // Indices 91 to 105 describe the guarantor. Income at 102 is a double, and the city and
        // state links at 104 and 105 are integers.
        stmt.setString(91, cliente.getAvalista_nome());
        stmt.setString(92, cliente.getAvalista_cpf());
        stmt.setString(93, cliente.getAvalista_rg());
        stmt.setString(94, cliente.getAvalista_nascimento());
        stmt.setString(95, cliente.getAvalista_fone());
        stmt.setString(96, cliente.getAvalista_endereco());
        stmt.setString(97, cliente.getAvalista_numero());
        stmt.setString(98, cliente.getAvalista_cep());
        stmt.setString(99, cliente.getAvalista_bairro());
        stmt.setString(100, cliente.getAvalista_empresa());
        stmt.setString(101, cliente.getAvalista_cargo());
        stmt.setDouble(102, cliente.getAvalista_renda());
        stmt.setString(103, cliente.getAvalista_admissao());
        stmt.setInt(104, cliente.getAvalista_idcidade());
        stmt.setInt(105, cliente.getAvalista_idestado());
        stmt.setString(106, cliente.getFoto());
        stmt.setDouble(107, cliente.getPoupanca());
        stmt.setString(108, cliente.getPode_cartacobranca());
        stmt.setString(109, cliente.getNumero_contrato());
        // Index 110 is the last binding and equals the placeholder count, so columns and values
        // stay aligned.
        stmt.setString(110, cliente.getNumero_cartao());
        stmt.execute();
        stmt.close();
    }

}
