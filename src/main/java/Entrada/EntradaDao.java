/*
 * Stores purchase entries from supplier invoices together with their item lines, payment
 * instalments and per-line lot details. When an entry is confirmed, it also pushes the entry into
 * product prices, average cost, stock balances, stock movements, lots, accounts payable, supplier
 * product codes and price history. inserir runs the whole write path as one commit/rollback unit.
 * It calls the private steps in a fixed order because later steps read ids that earlier steps
 * assign and read product values that later steps overwrite. Most side effects happen only when
 * the entry status is "CC", and the stock and average-cost steps also need the matching SyteBex
 * flag to equal "S". cancelar reverses a CC entry, while the getters and searches rebuild entries
 * from the tables or hand open result sets to the caller.
 */
package Entrada;

import Cfop.CfopDao;

import Conecxao.GenericDAO;

import Cst.CstDao;

import Estoque.EstoqueDao;
import Estoque.EstoqueSaldo;
import Estoque.Estoque_2;

import Fornecedor.FornecedorDAO;

import LocalEstoque.LocalEstoqueDao;

import Lote.LoteDao;
import Lote.LoteDet;
import Lote.Lote_2;

import SyteBex.SyteBexDao;

import Ncm.NcmDao;

import Pagamento.PagamentoDao;

import Pagar.PagarDao;
import Pagar.Pagar_2;

import PlanoContas.PlanoContasDao;

import Produto.ProdutoCodFornecedor;
import Produto.ProdutoCodFornecedorDao;
import Produto.ProdutoDao;
import Produto.ProdutoHistPreco;
import Produto.Produto_2;

import CyroDor.CyroDor_2;

import Unidade.UnidadeDao;

import Util.Funcoes;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Statements come from getConnection() inherited from GenericDAO. Every method here prepares its
 * SQL through that call instead of holding a connection of its own.
 */
public class EntradaDao extends GenericDAO {

    /**
     * Collaborating DAOs, one set per EntradaDao instance. The write steps and the getters
     * delegate reads and writes of related tables (stock, lots, payables, products, lookup tables)
     * to them.
     */
    private EstoqueDao estoqueDao = new EstoqueDao();
    private LoteDao loteDao = new LoteDao();
    private PagarDao pagarDao = new PagarDao();
    private PlanoContasDao planoContasDao = new PlanoContasDao();
    /**
     * DAO for the product code a supplier uses. Only inseriCodFornecedor uses it, to check for a
     * code and store it.
     */
    private ProdutoCodFornecedorDao obj = new ProdutoCodFornecedorDao();
    private CfopDao cfopDao = new CfopDao();
    private FornecedorDAO fornecedorDAO = new FornecedorDAO();
    private NcmDao ncmDao = new NcmDao();
    private CstDao cstDao = new CstDao();
    private UnidadeDao unidadeDao = new UnidadeDao();
    private ProdutoDao produtoDao = new ProdutoDao();
    private PagamentoDao pagamentoDao = new PagamentoDao();
    private LocalEstoqueDao localEstoqueDao = new LocalEstoqueDao();
    private SyteBexDao syteBexDao = new SyteBexDao();


    //GRAVA A ENTRADA COMPLETA EM UMA TRANSACAO
    public void inserir(Entrada_2 entrada, ArrayList<EntradaDet> lista, ArrayList<EntradaPag> listaPag) throws Exception {
        // The helpers below each prepare statements through getConnection(). They belong to this
        // commit or rollback only when that call returns this same connection, with auto-commit
        // switched off here.
        Connection com = getConnection();
        com.setAutoCommit(false);
        try {
            // Must run first. For a new entry (id 0) it inserts the header and writes the
            // generated id back into entrada, and every later step uses that id as the foreign key
            // or document number.
            inseriEntrada(entrada);
            // Replaces the item lines and gives each EntradaDet its new database id.
            // inseriEntradaLote on the next lines deletes and inserts lot rows keyed by those ids,
            // so it has to come after this call.
            inseriEntradaDet(lista, entrada);
            inseriEntradaPag(listaPag, entrada);
            inseriEntradaLote(lista);
            // Runs before atualizaEstoque and atualizaProduto. The average-cost SQL therefore
            // reads the stock balance from before this entry is added and the product's
            // preco_custo from before it is overwritten.
            atualizaProdutoCustoMedio(entrada, lista);
            atualizaProduto(entrada, lista);
            atualizaProdutoNcm(entrada, lista);
            // The stock balance, the lot balances and the movement rows are written in this order.
            // All three act only for a CC entry, and the balance and movement steps also need
            // getMovimentaEstoque() to equal "S".
            atualizaEstoque(entrada, lista);
            atualizaLote(lista, entrada);
            inseriEstoque(entrada, lista);
            // Payables and the price history come after the product update. The price history
            // compares the line values with the product snapshot held in each EntradaDet, not with
            // the freshly updated product rows.
            inseriContasPagar(listaPag, entrada);
            inseriCodFornecedor(lista, entrada);            
            inseriProdutoHistPreco(lista, entrada);  
            // Commit happens only after every step has returned without throwing. Any exception
            // from any step falls through to the rollback below.
            com.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Rolls back all statements run on this connection since auto-commit was turned off,
            // so a failure part-way leaves none of the entry's rows behind.
            com.rollback();
            // The original exception is printed and its message is appended to a fixed notice. The
            // caller gets a plain Exception whose cause is not attached.
            throw new Exception("ROLLBACK ATIVADO, ESTA ENTRADA SERÁ DESFEITA\n" + ex.getMessage());
        } finally {
            // Auto-commit is switched back on whether the entry committed or rolled back, so later
            // DAO calls on this connection go back to committing each statement on its own.
            com.setAutoCommit(true);
        }
    }

    private void inseriEntrada(Entrada_2 entrada) throws Exception {
        String sql;
        // Id 0 marks a new entry and takes the insert branch. Any other id rewrites all 39 data
        // columns of the existing row in place.
        if (entrada.getId() == 0) {
            //INSERE
            sql = "insert into entrada "
                    + "(id_empresa,id_localestoque,id_fornecedor,id_usuario,id_transferencia,id_cfop,id_sytebex,"
                    + "numero_nf,serie,mod_docfiscal,natureza,chave_nfe,"
                    + "tipo_frete,indicador_pagamento,data_emissao,data_entradasaida,data_hora,status,tipo,"
                    + "valor_basecalcicms,valor_icms,valor_basecalcicmsst,valor_icmsdeson,valor_icms_substituicao,"
                    + "valor_fcpst,valor_total_produtos,valor_frete,valor_seguro,valor_desconto,"
                    + "outras_despesas,valor_dois,valor_total_ipi,valor_total_pis,valor_total_cofins,"
                    + "valor_total_nota,valor_total_tributos,valor_total_custosadicionais,obs,xml) "
                    + "values ( ?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?);";
        } else {
            //ALTERA
            sql = "update entrada set "
                    + "id_empresa = ?,id_localestoque = ?,id_fornecedor = ?,id_usuario = ?,id_transferencia = ?,id_cfop = ?,id_sytebex = ?,"
                    + "numero_nf = ?,serie = ?,mod_docfiscal = ?,natureza = ?,chave_nfe = ?,"
                    + "tipo_frete = ?,indicador_pagamento = ?,data_emissao = ?,data_entradasaida = ?,data_hora = ?,status = ?,tipo = ?,"
                    + "valor_basecalcicms = ?,valor_icms = ?,valor_basecalcicmsst = ?,valor_icmsdeson = ?,valor_icms_substituicao = ?,"
                    + "valor_fcpst = ?,valor_total_produtos = ?,valor_frete = ?,valor_seguro = ?,valor_desconto = ?,"
                    + "outras_despesas = ?,valor_dois = ?,valor_total_ipi = ?,valor_total_pis = ?,valor_total_cofins = ?,"
                    + "valor_total_nota = ?,valor_total_tributos = ?,valor_total_custosadicionais = ?,obs = ?,xml = ? "
                    + "where id = ?;";
        }

        PreparedStatement stmt = getConnection().prepareStatement(sql);

        // Placeholders 1 to 39 follow the same column order in the insert and the update text.
        // Adding or moving a column means changing both SQL strings and this sequence together.
        stmt.setInt(1, entrada.getId_empresa());
        stmt.setInt(2, entrada.getId_localestoque());
        stmt.setInt(3, entrada.getId_fornecedor());
        stmt.setInt(4, entrada.getId_usuario());
        stmt.setInt(5, entrada.getId_transferencia());
        stmt.setInt(6, entrada.getId_cfop());
        stmt.setInt(7, entrada.getId_sytebex());
        stmt.setString(8, entrada.getNumero_nf());
        stmt.setString(9, entrada.getSerie());
        stmt.setString(10, entrada.getMod_docfiscal());
        stmt.setString(11, entrada.getNatureza());
        stmt.setString(12, entrada.getChave_nfe());
        stmt.setString(13, entrada.getTipo_frete());
        stmt.setString(14, entrada.getIndicador_pagamento());
        stmt.setString(15, entrada.getData_emissao());
        stmt.setString(16, entrada.getData_entradasaida());
        stmt.setString(17, entrada.getData_hora());
        stmt.setString(18, entrada.getStatus());
        stmt.setString(19, entrada.getTipo());
        stmt.setDouble(20, entrada.getValor_basecalcicms());
        stmt.setDouble(21, entrada.getValor_icms());
        stmt.setDouble(22, entrada.getValor_basecalcicmsst());
        stmt.setDouble(23, entrada.getValor_icmsdeson());
        stmt.setDouble(24, entrada.getValor_icms_substituicao());
        stmt.setDouble(25, entrada.getValor_fcpst());
        stmt.setDouble(26, entrada.getValor_total_produtos());
        stmt.setDouble(27, entrada.getValor_frete());
        stmt.setDouble(28, entrada.getValor_seguro());
        stmt.setDouble(29, entrada.getValor_desconto());
        stmt.setDouble(30, entrada.getOutras_despesas());
        stmt.setDouble(31, entrada.getValor_dois());
        stmt.setDouble(32, entrada.getValor_total_ipi());
        stmt.setDouble(33, entrada.getValor_total_pis());
        stmt.setDouble(34, entrada.getValor_total_cofins());
        stmt.setDouble(35, entrada.getValor_total_nota());
        stmt.setDouble(36, entrada.getValor_total_tributos());
        stmt.setDouble(37, entrada.getValor_total_custosadicionais());
        stmt.setString(38, entrada.getObs());
        stmt.setString(39, entrada.getXml());

        // Only the update has a 40th placeholder, the where id. On an insert no 40th value is
        // bound.
        if (entrada.getId() != 0) { //ID DA ENTRADA
            stmt.setInt(40, entrada.getId());
        }

        stmt.execute();
        stmt.close();

        // After an insert, the new key is taken from Funcoes.getUltimoId() and stored on the
        // entry. This relies on no other insert running on that connection between the execute and
        // this read.
        if (entrada.getId () == 0) {
            entrada.setId(Funcoes.getUltimoId());
        }
    }

    private void inseriEstoque(Entrada_2 entrada, ArrayList<EntradaDet> lista) throws Exception {
        // Stock movements are written only for a confirmed entry ("CC") whose SyteBex record has
        // getMovimentaEstoque() equal to "S". Otherwise the method does nothing.
        if (entrada.getStatus().equalsIgnoreCase("CC") && entrada.getSyteBex().getMovimentaEstoque().equals("S")) {
            for (EntradaDet ed : lista) {
                Estoque_2 estoque = new Estoque_2();
                // id_controle holds the entry id. cancelar later looks for exactly these rows
                // (id_controle plus tipo "CC") to decide whether stock has to be reversed.
                estoque.setId_controle(entrada.getId());
                estoque.setId_empresa(entrada.getId_empresa());
                estoque.setId_localestoque(entrada.getId_localestoque());
                estoque.setId_sytebex(entrada.getId_sytebex());
                estoque.setId_produto(ed.getId_produto());
                estoque.setId_lote(ed.getId_lote());
                // The direction of the movement comes from the SyteBex record's
                // getTipoMovimentacao(), not from a fixed value. The movement type is the entry
                // status, which is "CC" here.
                estoque.setOperacao(entrada.getSyteBex().getTipoMovimentacao());
                estoque.setQuantidade(ed.getQuantidade());
                estoque.setDescricao(entrada.getFornecedor().getNome());
                estoque.setTipo(entrada.getStatus());
                estoque.setDescricao_tipo(entrada.getSyteBex().getNome());
                estoque.setData_hora(entrada.getData_hora());
                estoqueDao.inserir(estoque);
            }
        }
    }

    private void inseriEntradaDet(ArrayList<EntradaDet> lista, Entrada_2 entrada) throws Exception {
        // All existing lines of this entry are deleted before the current list is inserted. Saving
        // an edited entry therefore replaces its lines instead of adding to them, and for a new
        // entry the delete matches nothing.
        PreparedStatement stmt2 = getConnection().prepareStatement("delete from entradadet where id_entrada = ?;");
        stmt2.setInt(1, entrada.getId());
        stmt2.execute();
        stmt2.close();

        // Item numbers are reassigned on every save, starting at 1 and stored as text. A list of
        // three lines becomes items "1", "2", "3", whatever values they held before.
        int item = 1;

        for (EntradaDet entradaDet : lista) {

            entradaDet.setItem("" + item++);

            String sql = "insert into entradadet "
                    + "(id_entrada,id_produto,id_ncm,id_cst,id_cfop,"
                    + "id_unidade,id_lote,item,codigo,preco,"
                    + "preco_compra,valor_compra,cmv,custo_adicional,preco_custo,"
                    + "custo_medio,preco_pmc,margem_atual,preco_vendaatual,margem_ideal,"
                    + "preco_sugerido,preco_venda,margem,preco_venda2,margem2,"
                    + "qtde_minima2,preco_venda3,margem3,qtde_minima3,preco_venda4,"
                    + "margem4,qtde_minima4,desconto_maximo,quantidade_conferida,quantidade_entrada,"
                    + "quantidade_embalagem,quantidade,total,valor_desconto,valor_frete,"
                    + "valor_seguro,valor_outro,valor_ii,sub_total,base_calculo,"
                    + "base_calculost,base_calculoipi,base_calculopis,base_calculocofins,icms,"
                    + "icmsst,icmsdeson,icms_inddeduzdeson,fcp_vfcpst,ipi,"
                    + "pis,cofins,aliquota_icms,aliquota_icmsst,aliquota_ipi,"
                    + "aliquota_pis,aliquota_cofins,aliquota_redbasecalculo,aliquota_redbasecalculost,qtdebasecalculo_pis,"
                    + "qtdebasecalculo_cofins,cst_ipi,cst_pis,cst_cofins,ipi_codigoenquadramento) "
                    + "values ( ?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?);";

            PreparedStatement stmt = getConnection().prepareStatement(sql);

            // Parameter 1 is the entry's id, so inseriEntrada must already have set it. The
            // remaining 69 values follow the column list above in order.
            stmt.setInt(1, entrada.getId());
            stmt.setInt(2, entradaDet.getId_produto());
            stmt.setInt(3, entradaDet.getId_ncm());
            stmt.setInt(4, entradaDet.getId_cst());
            stmt.setInt(5, entradaDet.getId_cfop());
            stmt.setInt(6, entradaDet.getId_unidade());
            stmt.setInt(7, entradaDet.getId_lote());
            stmt.setString(8, entradaDet.getItem());
            stmt.setString(9, entradaDet.getCodigo());
            stmt.setDouble(10, entradaDet.getPreco());
            stmt.setDouble(11, entradaDet.getPreco_compra());
            stmt.setDouble(12, entradaDet.getValor_compra());
            stmt.setDouble(13, entradaDet.getCmv());
            stmt.setDouble(14, entradaDet.getCusto_adicional());
            stmt.setDouble(15, entradaDet.getPreco_custo());
            stmt.setDouble(16, entradaDet.getCusto_medio());
            stmt.setDouble(17, entradaDet.getPreco_pmc());
            stmt.setDouble(18, entradaDet.getMargem_atual());
            stmt.setDouble(19, entradaDet.getPreco_vendaatual());
            stmt.setDouble(20, entradaDet.getMargem_ideal());
            stmt.setDouble(21, entradaDet.getPreco_sugerido());
            stmt.setDouble(22, entradaDet.getPreco_venda());
            stmt.setDouble(23, entradaDet.getMargem());
            stmt.setDouble(24, entradaDet.getPreco_venda2());
            stmt.setDouble(25, entradaDet.getMargem2());
            stmt.setDouble(26, entradaDet.getQtde_minima2());
            stmt.setDouble(27, entradaDet.getPreco_venda3());
            stmt.setDouble(28, entradaDet.getMargem3());
            stmt.setDouble(29, entradaDet.getQtde_minima3());
            stmt.setDouble(30, entradaDet.getPreco_venda4());
            stmt.setDouble(31, entradaDet.getMargem4());
            stmt.setDouble(32, entradaDet.getQtde_minima4());
            stmt.setDouble(33, entradaDet.getDesconto_maximo());
            stmt.setDouble(34, entradaDet.getQuantidade_conferida());
            stmt.setDouble(35, entradaDet.getQuantidade_entrada());
            stmt.setDouble(36, entradaDet.getQuantidade_embalagem());
            stmt.setDouble(37, entradaDet.getQuantidade());
            stmt.setDouble(38, entradaDet.getTotal());
            stmt.setDouble(39, entradaDet.getValor_desconto());
            stmt.setDouble(40, entradaDet.getValor_frete());
            stmt.setDouble(41, entradaDet.getValor_seguro());
            stmt.setDouble(42, entradaDet.getValor_outro());
            stmt.setDouble(43, entradaDet.getValor_ii());
            stmt.setDouble(44, entradaDet.getSub_total());
            stmt.setDouble(45, entradaDet.getBase_calculo());
            stmt.setDouble(46, entradaDet.getBase_calculost());
            stmt.setDouble(47, entradaDet.getBase_calculoipi());
            stmt.setDouble(48, entradaDet.getBase_calculopis());
            stmt.setDouble(49, entradaDet.getBase_calculocofins());
            stmt.setDouble(50, entradaDet.getIcms());
            stmt.setDouble(51, entradaDet.getIcmsst());
            stmt.setDouble(52, entradaDet.getIcmsdeson());
            stmt.setString(53, entradaDet.getIcms_inddeduzdeson());
            stmt.setDouble(54, entradaDet.getFcp_vfcpst());
            stmt.setDouble(55, entradaDet.getIpi());
            stmt.setDouble(56, entradaDet.getPis());
            stmt.setDouble(57, entradaDet.getCofins());
            stmt.setDouble(58, entradaDet.getAliquota_icms());
            stmt.setDouble(59, entradaDet.getAliquota_icmsst());
            stmt.setDouble(60, entradaDet.getAliquota_ipi());
            stmt.setDouble(61, entradaDet.getAliquota_pis());
            stmt.setDouble(62, entradaDet.getAliquota_cofins());
            stmt.setDouble(63, entradaDet.getAliquota_redbasecalculo());
            stmt.setDouble(64, entradaDet.getAliquota_redbasecalculost());
            stmt.setDouble(65, entradaDet.getQtdebasecalculo_pis());
            stmt.setDouble(66, entradaDet.getQtdebasecalculo_cofins());
            stmt.setString(67, entradaDet.getCst_ipi());
            stmt.setString(68, entradaDet.getCst_pis());
            stmt.setString(69, entradaDet.getCst_cofins());
            stmt.setString(70, entradaDet.getIpi_codigoenquadramento());

            stmt.execute();
            stmt.close();
            // The generated line id is written back to the EntradaDet. inseriEntradaLote uses it
            // for the lot rows of this line.
            entradaDet.setId(Funcoes.getUltimoId());
        }

    }

    private void inseriEntradaPag(ArrayList<EntradaPag> listaEntradaPag, Entrada_2 entrada) throws Exception {

        // Existing instalments of the entry are removed first, so the saved instalments always
        // equal listaEntradaPag. An empty list leaves the entry with no instalments.
        PreparedStatement stmt2 = getConnection().prepareStatement("delete from entradapag where id_entrada = ?;");
        stmt2.setInt(1, entrada.getId());
        stmt2.execute();

        for (EntradaPag ep : listaEntradaPag) {

            String sql = "insert into entradaPag (id_entrada,id_pagamento,id_planocontas,id_talbevex,codigo,vencimento,valor,dados_lancamento) "
                    + "values ( ?, ?, ?, ?, ?, ?, ?, ?);";

            PreparedStatement stmt = getConnection().prepareStatement(sql);

            stmt.setInt(1, entrada.getId());
            stmt.setInt(2, ep.getId_pagamento());
            stmt.setInt(3, ep.getId_planocontas());
            stmt.setInt(4, ep.getId_talbevex());
            stmt.setString(5, ep.getCodigo());
            stmt.setString(6, ep.getVencimento());
            stmt.setDouble(7, ep.getValor());
            stmt.setString(8, ep.getDados_lancamento());

            stmt.execute();
            stmt.close();
        }

    }

    private void inseriContasPagar(ArrayList<EntradaPag> lista, Entrada_2 entrada) throws Exception {
        // Payables are created only for a confirmed entry, one Pagar_2 per instalment, typed "FE"
        // with status "CA".
        if (entrada.getStatus().equalsIgnoreCase("CC")) {
            int contador = 1;
            for (EntradaPag p : lista) {
                Pagar_2 pagar = new Pagar_2();
                pagar.setTipo("FE");
                pagar.setStatus("CA");
                // The parcel label is the position over the total. With three instalments the
                // labels are "1/3", "2/3" and "3/3", counted in list order.
                pagar.setParcela(contador + "/" + lista.size());
                pagar.setId_fornecedor(entrada.getId_fornecedor());
                pagar.setId_empresa(entrada.getId_empresa());
                pagar.setId_usuario(entrada.getId_usuario());
                // The entry id, as text, is the payable's documento. cancelar finds these payables
                // again by tipo "FE" and this documento.
                pagar.setDocumento(entrada.getId() + "");
                pagar.setNumero_nf(entrada.getNumero_nf());
                pagar.setEmissao(entrada.getData_hora());
                pagar.setLancamento(entrada.getData_hora());
                pagar.setId_pagamento(p.getId_pagamento());
                pagar.setId_talbevex(p.getId_talbevex());
                pagar.setId_planocontas(p.getId_planocontas());
                pagar.setVencimento(p.getVencimento());
                pagar.setValor(p.getValor());
                pagar.setValor_original(p.getValor());
                pagar.setHistorico(p.getDados_lancamento());
                pagar.setNumero_boleto(p.getCodigo());
                pagarDao.inserir(pagar);
                contador++;
            }
        }
    }

    private void inseriEntradaLote(ArrayList<EntradaDet> lista) throws Exception {
        for (EntradaDet ed : lista) {
            // Lot rows are replaced per line: those under the line's id are deleted and the line's
            // getListaEntradaLote() is inserted. A line with an empty lot list ends with no lot
            // rows.
            PreparedStatement stmt2 = getConnection().prepareStatement("delete from entradaLote where id_entradadet = ?;");
            stmt2.setInt(1, ed.getId());
            stmt2.execute();
            for (EntradaLote entradaLote : ed.getListaEntradaLote()) {
                String sql = "insert into entradaLote (id_entradadet,id_produto,nome,vecimento,fabricacao,quantidade) values ( ?, ?, ?, ?, ?, ?);";
                PreparedStatement stmt = getConnection().prepareStatement(sql);
                stmt.setInt(1, ed.getId());
                stmt.setInt(2, entradaLote.getId_produto());
                stmt.setString(3, entradaLote.getNome());
                stmt.setString(4, entradaLote.getVecimento());
                stmt.setString(5, entradaLote.getFabricacao());
                stmt.setDouble(6, entradaLote.getQuantidade());
                stmt.execute();
                stmt.close();
            }
        }
    }

    private void inseriProdutoHistPreco(ArrayList<EntradaDet> lista, Entrada_2 entrada) throws Exception {
        // Price history is written only for a confirmed entry. It compares each line's prices with
        // the Produto_2 snapshot attached to the line, which holds the values from before
        // atualizaProduto ran.
        if (entrada.getStatus().equalsIgnoreCase("CC")) {
            for (EntradaDet e : lista) {
                Produto_2 produtoTemp = e.getProduto();
                ProdutoHistPreco produtoHistPreco = new ProdutoHistPreco();
                produtoHistPreco.setId_produto(e.getId_produto());
                // The user recorded is the session user from CyroDor_2.getUsuario(), not the
                // entry's id_usuario.
                produtoHistPreco.setId_usuario(CyroDor_2.getUsuario().getId());
                produtoHistPreco.setData_hora(entrada.getData_hora());
                produtoHistPreco.setDescricao("NOTA DE ENTRADA (" + entrada.getId() + ")");
                produtoHistPreco.setPreco_compra(produtoTemp.getPreco_compra());
                // Cost fields are filled before any check. Every history record written below
                // carries the old and new cost, even when only a sale price changed.
                produtoHistPreco.setPreco_custo_antigo(produtoTemp.getPreco_custo());
                produtoHistPreco.setPreco_custo(e.getPreco_custo());
                // VERIFICA SE FOI ALTERADO O PREÇO DE CUSTO
                if (e.getPreco_custo() != produtoTemp.getPreco_custo()) {
                    // Prices are compared as doubles with !=, so any difference at all writes a
                    // record. For example, an old cost of 10.0 against a line cost of 10.5 writes
                    // a "CUSTO" record with both values and the PV-1 margin and price.
                    produtoHistPreco.setTipo_preco("CUSTO");
                    produtoHistPreco.setPreco_custo(e.getPreco_custo());
                    produtoHistPreco.setPreco_custo_antigo(produtoTemp.getPreco_custo());
                    produtoHistPreco.setMargem(e.getMargem());
                    produtoHistPreco.setMargem_antiga(produtoTemp.getMargem_lucro());
                    produtoHistPreco.setPreco_venda(e.getPreco_venda());
                    produtoHistPreco.setPreco_venda_antigo(produtoTemp.getPreco_venda());
                    produtoDao.inseriProdutoHistPreco(produtoHistPreco);
                }
                // VERIFICA SE FOI ALTERADO O PREÇO DE VENDA
                if (e.getPreco_venda() != produtoTemp.getPreco_venda()) {
                    // The same ProdutoHistPreco object is reused and sent again. Fields that this
                    // block does not set keep whatever the cost block or earlier blocks left in
                    // them.
                    produtoHistPreco.setTipo_preco("PV-1");
                    produtoHistPreco.setMargem_antiga(produtoTemp.getMargem_lucro());
                    produtoHistPreco.setPreco_venda_antigo(produtoTemp.getPreco_venda());
                    produtoHistPreco.setMargem(e.getMargem());
                    produtoHistPreco.setPreco_venda(e.getPreco_venda());
                    produtoDao.inseriProdutoHistPreco(produtoHistPreco);
                }
                // VERIFICA SE FOI ALTERADO O PREÇO DE VENDA 2
                if (e.getPreco_venda2() != produtoTemp.getPreco_venda2()) {
                    // Tiers 2 to 4 repeat the pattern with their own margin_lucro and preco_venda
                    // fields. Each tier that differs produces one more history row, so one line
                    // can write up to five records.
                    produtoHistPreco.setTipo_preco("PV-2");
                    produtoHistPreco.setMargem_antiga(produtoTemp.getMargem_lucro2());
                    produtoHistPreco.setPreco_venda_antigo(produtoTemp.getPreco_venda2());
                    produtoHistPreco.setMargem(e.getMargem2());
                    produtoHistPreco.setPreco_venda(e.getPreco_venda2());
                    produtoDao.inseriProdutoHistPreco(produtoHistPreco);
                }
                // VERIFICA SE FOI ALTERADO O PREÇO DE VENDA 3
                if (e.getPreco_venda3() != produtoTemp.getPreco_venda3()) {
                    produtoHistPreco.setTipo_preco("PV-3");
                    produtoHistPreco.setMargem_antiga(produtoTemp.getMargem_lucro3());
                    produtoHistPreco.setPreco_venda_antigo(produtoTemp.getPreco_venda3());
                    produtoHistPreco.setMargem(e.getMargem3());
                    produtoHistPreco.setPreco_venda(e.getPreco_venda3());
                    produtoDao.inseriProdutoHistPreco(produtoHistPreco);
                }
                // VERIFICA SE FOI ALTERADO O PREÇO DE VENDA 4
                if (e.getPreco_venda4() != produtoTemp.getPreco_venda4()) {
                    produtoHistPreco.setTipo_preco("PV-4");
                    produtoHistPreco.setMargem_antiga(produtoTemp.getMargem_lucro4());
                    produtoHistPreco.setPreco_venda_antigo(produtoTemp.getPreco_venda4());
                    produtoHistPreco.setMargem(e.getMargem4());
                    produtoHistPreco.setPreco_venda(e.getPreco_venda4());
                    produtoDao.inseriProdutoHistPreco(produtoHistPreco);
                }
            }
        }
    }

    private void inseriCodFornecedor(ArrayList<EntradaDet> lista, Entrada_2 entrada) throws Exception {
        // Supplier product codes are recorded only when the entry's supplier id is above 2. Lower
        // ids skip the whole loop.
        if (entrada.getId_fornecedor() > 2) {
            for (EntradaDet ed : lista) {
                ProdutoCodFornecedor pcf = new ProdutoCodFornecedor();
                pcf.setCodigo(ed.getCodigo());
                pcf.setId_fornecedor(entrada.getId_fornecedor());
                pcf.setId_produto(ed.getId_produto());
                pcf.setQuantidade_embalagem(ed.getQuantidade_embalagem());
                // The code is inserted only when verificaCodProdExistente returns true for this
                // supplier, product, code and package quantity.
                if (obj.verificaCodProdExistente(pcf)) {
                    obj.inserir(pcf);
                }
            }
        }
    }

    private void atualizaProduto(Entrada_2 entrada, ArrayList<EntradaDet> lista) throws Exception {
        // For a confirmed entry, each line overwrites the product's purchase, cost and PMC prices,
        // the four sale prices and margins, and the minimum quantities for tiers 2 to 4. The last
        // update wins when two lines share a product.
        if (entrada.getStatus().equalsIgnoreCase("CC")) {
            for (EntradaDet ed : lista) {
                String sql = "update produto set  " + " preco_compra = ? , preco_custo = ? , valor_compra = ? , preco_pmc = ? , preco_venda = ? , preco_venda2 = ? , preco_venda3 = ? , preco_venda4 = ? , margem_lucro = ? , margem_lucro2 = ? , margem_lucro3 = ? , margem_lucro4 = ? , qtd_minimapv2 = ? , qtd_minimapv3 = ? , qtd_minimapv4 = ? , datahora_alteracao = ? "
                        + "  where id = ?;";

                PreparedStatement stmt = getConnection().prepareStatement(sql);

                stmt.setDouble(1, ed.getPreco_compra());
                stmt.setDouble(2, ed.getPreco_custo());
                stmt.setDouble(3, ed.getValor_compra());
                stmt.setDouble(4, ed.getPreco_pmc());
                stmt.setDouble(5, ed.getPreco_venda());
                stmt.setDouble(6, ed.getPreco_venda2());
                stmt.setDouble(7, ed.getPreco_venda3());
                stmt.setDouble(8, ed.getPreco_venda4());
                stmt.setDouble(9, ed.getMargem());
                stmt.setDouble(10, ed.getMargem2());
                stmt.setDouble(11, ed.getMargem3());
                stmt.setDouble(12, ed.getMargem4());
                stmt.setDouble(13, ed.getQtde_minima2());
                stmt.setDouble(14, ed.getQtde_minima3());
                stmt.setDouble(15, ed.getQtde_minima4());
                // The change timestamp is the entry's data_hora, not the server clock.
                stmt.setString(16, entrada.getData_hora());
                stmt.setInt(17, ed.getId_produto());

                stmt.executeUpdate();
                stmt.close();
            }
        }
    }

    private void atualizaEstoque(Entrada_2 entrada, ArrayList<EntradaDet> lista) throws Exception {
        // Stock balances change only for a confirmed entry whose SyteBex record moves stock. These
        // are the same conditions that inseriEstoque checks.
        if (entrada.getStatus().equalsIgnoreCase("CC") && entrada.getSyteBex().getMovimentaEstoque().equals("S")) {
            for (EntradaDet ed : lista) {
                EstoqueSaldo estoqueSaldo = new EstoqueSaldo();
                estoqueSaldo.setId_empresa(entrada.getId_empresa());
                estoqueSaldo.setId_localestoque(entrada.getId_localestoque());
                estoqueSaldo.setId_produto(ed.getId_produto());
                estoqueSaldo.setQuantidade(ed.getQuantidade());
                estoqueSaldo.setDatahora_alteracao(entrada.getData_hora());
                // SE NAO HOUVE SALDO PARA ALTERAR, INSERE UM NOVO
                if (estoqueDao.alteraEstoqueSaldoMais(estoqueSaldo) == 1) {

                } else {
                    // alteraEstoqueSaldoMais reporting anything other than 1 is taken to mean that
                    // no balance row existed for this company, location and product, so one is
                    // created with this line's quantity.
                    estoqueDao.inserirEstoqueSaldoMais(estoqueSaldo);
                }
            }
        }
    }

    private void atualizaProdutoNcm(Entrada_2 entrada, ArrayList<EntradaDet> lista) throws Exception {
        if (entrada.getStatus().equalsIgnoreCase("CC")) {
            for (EntradaDet ed : lista) {
                // The NCM is copied to the product only when the product snapshot on the line
                // allows it (getPode_atualizarncm() equals "S"). The check reads the line's
                // Produto_2 object, not the database.
                if (ed.getProduto().getPode_atualizarncm().equals("S")) {
                    String sql = "update produto set id_ncm = ? where id = ?;";
                    PreparedStatement stmt = getConnection().prepareStatement(sql);
                    stmt.setInt(1, ed.getId_ncm());
                    stmt.setInt(2, ed.getId_produto());
                    stmt.executeUpdate();
                    stmt.close();
                }
            }
        }
    }

    private void atualizaProdutoCustoMedio(Entrada_2 entrada, ArrayList<EntradaDet> lista) throws Exception {
        // Average cost is recalculated only for a confirmed entry whose SyteBex record has
        // getCalculaCustoMedio() equal to "S".
        if (entrada.getStatus().equalsIgnoreCase("CC") && entrada.getSyteBex().getCalculaCustoMedio().equals("S")) {
            for (EntradaDet ed : lista) {
                // The new average is (current stock × current preco_custo + line quantity × line
                // cost) divided by (current stock + line quantity). A missing balance counts as 0.
                // With 10 units at 5.00 and a line of 5 units at 8.00 this gives (50 + 40) / 15 =
                // 6.00. With no stock it equals the line cost. The line values are written into
                // the SQL text as numbers.
                PreparedStatement stmt = getConnection().prepareStatement("UPDATE produto p , (select sum(quantidade)  estoque_atual from estoquesaldo where id_produto = ? ) r  SET custo_medio =((if(r.estoque_atual is null,0,r.estoque_atual) * p.preco_custo) + (" + (ed.getQuantidade() * ed.getPreco_custo()) + ")) / ( if(r.estoque_atual is null,0,r.estoque_atual) + " + ed.getQuantidade() + ") WHERE p.id = ?;");
                stmt.setInt(1, ed.getId_produto());
                stmt.setInt(2, ed.getId_produto());
                stmt.executeUpdate();
                stmt.close();
            }
        }
    }

    private void atualizaLote(ArrayList<EntradaDet> lista, Entrada_2 entrada) throws Exception {
        // Lots are updated only when the status is exactly "CC"; this check is case-sensitive,
        // unlike the other steps. id_lote is overwritten for each lot entry before it is used.
        if (entrada.getStatus().equals("CC")) {
            int id_lote = 0;
            for (EntradaDet ed : lista) {
                for (EntradaLote el : ed.getListaEntradaLote()) {
                    // A lot is matched by company, product and lot name. When it exists its id is
                    // reused, and otherwise a new lot with status "OK" and zero balance is created
                    // and its id returned.
                    if (loteDao.verificaLoteExistente(entrada.getId_empresa(), el.getId_produto(), el.getNome())) { //RETORNA FALSO SE NÃO EXISTIR
                        Lote_2 iDLote = loteDao.getIdLote(entrada.getId_empresa(), el.getId_produto(), el.getNome());
                        id_lote = iDLote.getId();
                    } else {
                        Lote_2 lote = new Lote_2();
                        lote.setId_empresa(entrada.getId_empresa());
                        lote.setId_localestoque(entrada.getId_localestoque());
                        lote.setId_produto(el.getId_produto());
                        lote.setNome(el.getNome());
                        lote.setData_fabricacao(el.getFabricacao());
                        lote.setData_validade(el.getVecimento());
                        lote.setTipo("OK");
                        // The new lot starts at 0. The ajustaLote("+") call below then adds this
                        // entry's quantity, so the balance ends at the lot quantity of the entry.
                        lote.setSaldo(0D);
                        //INSERE E PEGA O ID DO LOTE INSERIDO
                        id_lote = loteDao.inserirLote(lote);
                    }
                    LoteDet loteDet = new LoteDet();
                    loteDet.setId_lote(id_lote);
                    loteDet.setId_usuario(entrada.getId_usuario());
                    loteDet.setData_hora(entrada.getData_hora());
                    loteDet.setQuantidade(el.getQuantidade());
                    loteDet.setTipo(entrada.getStatus());
                    // The motive text carries the status, entry id and invoice number. For status
                    // "CC", id 42 and invoice "123" it reads "NOTA DE ENTRADA, CODIGO: CC-42,
                    // NF-e: 123".
                    loteDet.setMotivo("NOTA DE ENTRADA, CODIGO: " + entrada.getStatus() + "-" + entrada.getId() + ", NF-e: " + entrada.getNumero_nf());
                    loteDao.inserirLoteDet(loteDet);
                    // Each lot entry writes one LoteDet row and then raises the lot balance by
                    // that row's quantity. cancelar later undoes this with "-".
                    loteDao.ajustaLote("+", loteDet);
                }
            }
        }
    }

    /**
     * Updates product category, subcategory, manufacturer, minimum stock and the active flag
     * directly. It is not part of the inserir sequence, so it runs outside that commit/rollback.
     */
    public void alterarDadosProduto(int id_produto, int id_categoria, int id_subcategoria, int id_fabricante, double estoqueMinimo, String status) throws Exception {
        String sql = "update produto set id_categoria = ?, id_subcategoria = ?, id_fabricante = ?, estoque_minimo = ?, ativo = ? where id = ?;";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1, id_categoria);
        stmt.setInt(2, id_subcategoria);
        stmt.setInt(3, id_fabricante);
        stmt.setDouble(4, estoqueMinimo);
        stmt.setString(5, status);
        stmt.setInt(6, id_produto);
        stmt.executeUpdate();
        stmt.close();
    }

    public void cancelar(Entrada_2 entrada) throws Exception {

        // Only a confirmed entry ("CC") is reversed in full. An entry in "CS" is just moved to
        // "CE", and any other status leaves the data unchanged.
        if (entrada.getStatus().equalsIgnoreCase("CC")) {
            // One server timestamp is taken and reused for every balance, movement and lot row
            // written by the cancellation.
            String dataHora = Funcoes.getDataHoraSrv();
            PreparedStatement stmt = getConnection().prepareStatement("update entrada set status = ? where id = ?;");
            stmt.setString(1, "CL");
            stmt.setInt(2, entrada.getId());
            stmt.executeUpdate();
            stmt.close();

            // The payables created by inseriContasPagar (tipo "FE", documento equal to the entry
            // id) are retyped to "PC" and their historico is cleared. They are not deleted.
            stmt = getConnection().prepareStatement("update pagar set historico = ?,tipo = ? where tipo = ? and documento = ?;");
            stmt.setString(1, "");
            stmt.setString(2, "PC");
            stmt.setString(3, "FE");
            stmt.setString(4, entrada.getId() + "");
            stmt.executeUpdate();

            // Lines and their lots are reloaded from the database, not taken from the caller. The
            // reversal therefore uses the quantities that were actually saved.
            ArrayList<EntradaDet> listaEntradaDet = getEntradaDet(entrada.getId());

            // Stock is reversed only when the SyteBex record moves stock and a "CC" movement for
            // this entry exists. Cancelling an entry that never produced stock movements leaves
            // balances alone.
            if (entrada.getSyteBex().getMovimentaEstoque().equals("S") && existeEntradaEstoque(entrada.getId())) {

                for (EntradaDet ed : listaEntradaDet) {
                    EstoqueSaldo estoqueSaldo = new EstoqueSaldo();
                    estoqueSaldo.setId_empresa(entrada.getId_empresa());
                    estoqueSaldo.setId_localestoque(entrada.getId_localestoque());
                    estoqueSaldo.setId_produto(ed.getId_produto());
                    estoqueSaldo.setQuantidade(ed.getQuantidade());
                    estoqueSaldo.setDatahora_alteracao(dataHora);

                    // Each line's quantity is subtracted from the balance of the entry's company,
                    // location and product, mirroring the addition in atualizaEstoque.
                    estoqueDao.alteraEstoqueSaldoMenos(estoqueSaldo);
                }

                for (EntradaDet ed : listaEntradaDet) {
                    Estoque_2 estoque = new Estoque_2();
                    estoque.setId_empresa(entrada.getId_empresa());
                    estoque.setId_controle(entrada.getId());
                    estoque.setId_produto(ed.getId_produto());
                    estoque.setId_lote(ed.getId_lote());
                    estoque.setId_localestoque(entrada.getId_localestoque());
                    // The reversal movement uses a fixed SyteBex id of 16 and operation "S", and
                    // is typed "CL". It is not the SyteBex record of the entry.
                    estoque.setId_sytebex(Integer.parseInt("16"));
                    estoque.setOperacao("S");
                    estoque.setQuantidade(ed.getQuantidade());
                    estoque.setTipo("CL");
                    estoque.setDescricao_tipo("CANCELAMENTO DE ENTRADA DE ESTOQUE");
                    estoque.setDescricao(entrada.getFornecedor().getNome());
                    estoque.setData_hora(dataHora);
                    estoqueDao.inserir(estoque);
                }
            }

            // Lots are reversed whatever the stock flag says. Each lot is looked up by company,
            // product and name, gets a "CL" LoteDet row, and has its balance lowered by the lot
            // quantity.
            for (EntradaDet ed : listaEntradaDet) {
                for (EntradaLote el : ed.getListaEntradaLote()) {
                    Lote_2 lote = loteDao.getIdLote(entrada.getId_empresa(), el.getId_produto(), el.getNome());

                    LoteDet loteDet = new LoteDet();
                    loteDet.setId_lote(lote.getId());
                    loteDet.setId_usuario(entrada.getId_usuario());
                    loteDet.setData_hora(dataHora);
                    loteDet.setQuantidade(el.getQuantidade());
                    loteDet.setTipo("CL"); //CANCELAMENTO DE ENTRADA DE ESTOQUE DO LOTE
                    loteDet.setMotivo("CANCELAMENTO NOTA DE ENTRADA, CODIGO: " + entrada.getStatus() + "-" + entrada.getId() + ", NF-e: " + entrada.getNumero_nf());
                    loteDao.inserirLoteDet(loteDet);
                    loteDao.ajustaLote("-", loteDet);
                }
            }

        } else if (entrada.getStatus().equalsIgnoreCase("CS")) {
            // For an entry in status "CS", only the header status changes, to "CE". No lines,
            // payables, stock or lots are touched.
            String sql = "update entrada set status = ? where id = ? ;";
            PreparedStatement stmt = getConnection().prepareStatement(sql);
            stmt.setString(1, "CE");
            stmt.setInt(2, entrada.getId());
            stmt.executeUpdate();
            stmt.close();
        }
    }

    public void duplicar(Entrada_2 entrada) throws Exception {
        // The original id is kept before being cleared. Setting id to 0 makes inseriEntrada insert
        // a new header, and the caller's entrada object ends up holding the new id.
        int id = entrada.getId();
        entrada.setId(0);
        inseriEntrada(entrada);
        // Only the header and the lines are copied: the lines of the original entry are reloaded
        // and inserted under the new id. Instalments, lots, payables and stock are not duplicated.
        inseriEntradaDet(getEntradaDet(id), entrada);
    }

    //////////////////////////GETS//////////////////////////////////////////
    public Entrada_2 getEntrada(int id) throws Exception {
        // The id is placed in the SQL text as a quoted literal, not bound as a parameter.
        PreparedStatement stmt = getConnection().prepareStatement("select * from entrada where id = '" + id + "';");
        ResultSet rs = stmt.executeQuery();

        // When no row matches, the method returns this freshly built Entrada_2 with nothing read
        // from the database and no supplier, location or SyteBex objects attached.
        Entrada_2 entrada = new Entrada_2();

        // For a matching row, every column is copied and the supplier, stock location and SyteBex
        // record are loaded by their ids. This costs three more lookups per call.
        if (rs.next()) {
            entrada.setId(rs.getInt("id"));
            entrada.setId_empresa(rs.getInt("id_empresa"));
            entrada.setId_localestoque(rs.getInt("id_localestoque"));
            entrada.setId_fornecedor(rs.getInt("id_fornecedor"));
            entrada.setId_usuario(rs.getInt("id_usuario"));
            entrada.setId_transferencia(rs.getInt("id_transferencia"));
            entrada.setId_cfop(rs.getInt("id_cfop"));
            entrada.setId_sytebex(rs.getInt("id_sytebex"));
            entrada.setNumero_nf(rs.getString("numero_nf"));
            entrada.setSerie(rs.getString("serie"));
            entrada.setMod_docfiscal(rs.getString("mod_docfiscal"));
            entrada.setNatureza(rs.getString("natureza"));
            entrada.setChave_nfe(rs.getString("chave_nfe"));
            entrada.setTipo_frete(rs.getString("tipo_frete"));
            entrada.setIndicador_pagamento(rs.getString("indicador_pagamento"));
            entrada.setData_emissao(rs.getString("data_emissao"));
            entrada.setData_entradasaida(rs.getString("data_entradasaida"));
            entrada.setData_hora(rs.getString("data_hora"));
            entrada.setStatus(rs.getString("status"));
            entrada.setTipo(rs.getString("tipo"));
            entrada.setValor_basecalcicms(rs.getDouble("valor_basecalcicms"));
            entrada.setValor_icms(rs.getDouble("valor_icms"));
            entrada.setValor_basecalcicmsst(rs.getDouble("valor_basecalcicmsst"));
            entrada.setValor_icmsdeson(rs.getDouble("valor_icmsdeson"));
            entrada.setValor_icms_substituicao(rs.getDouble("valor_icms_substituicao"));
            entrada.setValor_fcpst(rs.getDouble("valor_fcpst"));
            entrada.setValor_total_produtos(rs.getDouble("valor_total_produtos"));
            entrada.setValor_frete(rs.getDouble("valor_frete"));
            entrada.setValor_seguro(rs.getDouble("valor_seguro"));
            entrada.setValor_desconto(rs.getDouble("valor_desconto"));
            entrada.setOutras_despesas(rs.getDouble("outras_despesas"));
            entrada.setValor_dois(rs.getDouble("valor_dois"));
            entrada.setValor_total_ipi(rs.getDouble("valor_total_ipi"));
            entrada.setValor_total_pis(rs.getDouble("valor_total_pis"));
            entrada.setValor_total_cofins(rs.getDouble("valor_total_cofins"));
            entrada.setValor_total_nota(rs.getDouble("valor_total_nota"));
            entrada.setValor_total_tributos(rs.getDouble("valor_total_tributos"));
            entrada.setValor_total_custosadicionais(rs.getDouble("valor_total_custosadicionais"));
            entrada.setObs(rs.getString("obs"));
            entrada.setXml(rs.getString("xml"));
            //OBJS
            entrada.setFornecedor(fornecedorDAO.getFornecedor(entrada.getId_fornecedor()));
            entrada.setLocalEstoque(localEstoqueDao.getLocalEstoque(entrada.getId_localestoque()));
            entrada.setSyteBex(syteBexDao.getSyteBexPorId(entrada.getId_sytebex()));
        }

        rs.close();
        stmt.close();

        return entrada;
    }

    public ArrayList<Entrada_2> getListaEntradaPesquisaTelaNfe(int id_empresa,String nomeFornecedor,String dataInicial,String dataFinal) throws Exception {
        ArrayList<Entrada_2> listaEntradas = new ArrayList();

        // Only confirmed or cancelled entries ("CC", "CL") are listed, for one company, with the
        // supplier name starting with nomeFornecedor and the date part of data_hora between the
        // two dates inclusive. Newest id comes first.
        PreparedStatement stmt = getConnection().prepareStatement("select e.numero_nf,e.status,e.id,e.id_usuario,e.id_fornecedor,e.data_hora,u.nome,e.valor_total_produtos,e.valor_total_nota from entrada e inner join usuario u inner join fornecedor f on e.id_usuario = u.id and e.id_fornecedor = f.id where e.id_empresa = ? and f.nome like ? and e.status in ('CC','CL') and date(data_hora) between ? and ? order by e.id desc;");
        stmt.setString(1, id_empresa + "");
        // A trailing % turns the name into a prefix match. "ACME" matches "ACME LTDA", and an
        // empty name matches every supplier.
        stmt.setString(2, nomeFornecedor + "%");
        stmt.setString(3, dataInicial);
        stmt.setString(4, dataFinal);

        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Entrada_2 entrada = new Entrada_2();
            // Columns are read with their table alias ("e.id"). Each row also loads its supplier
            // through a separate lookup, so N rows cost N extra queries.
            entrada.setId(rs.getInt("e.id"));
            entrada.setNumero_nf(rs.getString("e.numero_nf"));
            entrada.setStatus(rs.getString("e.status"));
            entrada.setData_hora(rs.getString("e.data_hora"));
            entrada.setId_usuario(rs.getInt("e.id_usuario"));
            entrada.setValor_total_produtos(rs.getDouble("e.valor_total_produtos"));
            entrada.setValor_total_nota(rs.getDouble("e.valor_total_nota"));
            entrada.setFornecedor(fornecedorDAO.getFornecedor(rs.getInt("e.id_fornecedor")));
            listaEntradas.add(entrada);
        }
        rs.close();
        stmt.close();

        return listaEntradas;
    }

    public ArrayList<EntradaDet> getEntradaDet(int id_entrada) throws Exception {
        ArrayList<EntradaDet> lista = new ArrayList();
        // Each line loads its NCM, CST, CFOP, unit, product and lot list through further lookups.
        // cancelar and duplicar depend on these being filled.
        PreparedStatement stmt = getConnection().prepareStatement("select * from entradadet where id_entrada = '" + id_entrada + "';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            EntradaDet entradaDet = new EntradaDet();
            entradaDet.setId(rs.getInt("id"));
            entradaDet.setId_entrada(rs.getInt("id_entrada"));
            entradaDet.setId_produto(rs.getInt("id_produto"));
            entradaDet.setId_ncm(rs.getInt("id_ncm"));
            entradaDet.setId_cst(rs.getInt("id_cst"));
            entradaDet.setId_cfop(rs.getInt("id_cfop"));
            entradaDet.setId_unidade(rs.getInt("id_unidade"));
            entradaDet.setId_lote(rs.getInt("id_lote"));
            entradaDet.setItem(rs.getString("item"));
            entradaDet.setCodigo(rs.getString("codigo"));
            entradaDet.setPreco(rs.getDouble("preco"));
            entradaDet.setPreco_compra(rs.getDouble("preco_compra"));
            entradaDet.setValor_compra(rs.getDouble("valor_compra"));
            entradaDet.setCmv(rs.getDouble("cmv"));
            entradaDet.setCusto_adicional(rs.getDouble("custo_adicional"));
            entradaDet.setPreco_custo(rs.getDouble("preco_custo"));
            entradaDet.setCusto_medio(rs.getDouble("custo_medio"));
            entradaDet.setPreco_pmc(rs.getDouble("preco_pmc"));
            entradaDet.setMargem_atual(rs.getDouble("margem_atual"));
            entradaDet.setPreco_vendaatual(rs.getDouble("preco_vendaatual"));
            entradaDet.setMargem_ideal(rs.getDouble("margem_ideal"));
            entradaDet.setPreco_sugerido(rs.getDouble("preco_sugerido"));
            entradaDet.setPreco_venda(rs.getDouble("preco_venda"));
            entradaDet.setMargem(rs.getDouble("margem"));
            entradaDet.setPreco_venda2(rs.getDouble("preco_venda2"));
            entradaDet.setMargem2(rs.getDouble("margem2"));
            entradaDet.setQtde_minima2(rs.getDouble("qtde_minima2"));
            entradaDet.setPreco_venda3(rs.getDouble("preco_venda3"));
            entradaDet.setMargem3(rs.getDouble("margem3"));
            entradaDet.setQtde_minima3(rs.getDouble("qtde_minima3"));
            entradaDet.setPreco_venda4(rs.getDouble("preco_venda4"));
            entradaDet.setMargem4(rs.getDouble("margem4"));
            entradaDet.setQtde_minima4(rs.getDouble("qtde_minima4"));
            entradaDet.setDesconto_maximo(rs.getDouble("desconto_maximo"));
            entradaDet.setQuantidade_conferida(rs.getDouble("quantidade_conferida"));
            entradaDet.setQuantidade_entrada(rs.getDouble("quantidade_entrada"));
            entradaDet.setQuantidade_embalagem(rs.getDouble("quantidade_embalagem"));
            entradaDet.setQuantidade(rs.getDouble("quantidade"));
            entradaDet.setTotal(rs.getDouble("total"));
            entradaDet.setValor_desconto(rs.getDouble("valor_desconto"));
            entradaDet.setValor_frete(rs.getDouble("valor_frete"));
            entradaDet.setValor_seguro(rs.getDouble("valor_seguro"));
            entradaDet.setValor_outro(rs.getDouble("valor_outro"));
            entradaDet.setValor_ii(rs.getDouble("valor_ii"));
            entradaDet.setSub_total(rs.getDouble("sub_total"));
            entradaDet.setBase_calculo(rs.getDouble("base_calculo"));
            entradaDet.setBase_calculost(rs.getDouble("base_calculost"));
            entradaDet.setBase_calculoipi(rs.getDouble("base_calculoipi"));
            entradaDet.setBase_calculopis(rs.getDouble("base_calculopis"));
            entradaDet.setBase_calculocofins(rs.getDouble("base_calculocofins"));
            entradaDet.setIcms(rs.getDouble("icms"));
            entradaDet.setIcmsst(rs.getDouble("icmsst"));
            entradaDet.setIcmsdeson(rs.getDouble("icmsdeson"));
            entradaDet.setIcms_inddeduzdeson(rs.getString("icms_inddeduzdeson"));
            entradaDet.setFcp_vfcpst(rs.getDouble("fcp_vfcpst"));
            entradaDet.setIpi(rs.getDouble("ipi"));
            entradaDet.setPis(rs.getDouble("pis"));
            entradaDet.setCofins(rs.getDouble("cofins"));
            entradaDet.setAliquota_icms(rs.getDouble("aliquota_icms"));
            entradaDet.setAliquota_icmsst(rs.getDouble("aliquota_icmsst"));
            entradaDet.setAliquota_ipi(rs.getDouble("aliquota_ipi"));
            entradaDet.setAliquota_pis(rs.getDouble("aliquota_pis"));
            entradaDet.setAliquota_cofins(rs.getDouble("aliquota_cofins"));
            entradaDet.setAliquota_redbasecalculo(rs.getDouble("aliquota_redbasecalculo"));
            entradaDet.setAliquota_redbasecalculost(rs.getDouble("aliquota_redbasecalculost"));
            entradaDet.setQtdebasecalculo_pis(rs.getDouble("qtdebasecalculo_pis"));
            entradaDet.setQtdebasecalculo_cofins(rs.getDouble("qtdebasecalculo_cofins"));
            entradaDet.setCst_ipi(rs.getString("cst_ipi"));
            entradaDet.setCst_pis(rs.getString("cst_pis"));
            entradaDet.setCst_cofins(rs.getString("cst_cofins"));
            entradaDet.setIpi_codigoenquadramento(rs.getString("ipi_codigoenquadramento"));
            //OBJ
            entradaDet.setNcm(ncmDao.getNcm(entradaDet.getId_ncm()));
            entradaDet.setCst(cstDao.getCst(entradaDet.getId_cst()));
            entradaDet.setCfop(cfopDao.getCfop(entradaDet.getId_cfop()));
            entradaDet.setUnidade(unidadeDao.getUnidade(entradaDet.getId_unidade()));
            // The product comes from getProdutoC, and the lots come from getEntradaLote keyed by
            // the line's own id.
            entradaDet.setProduto(produtoDao.getProdutoC(entradaDet.getId_produto()));
            entradaDet.setListaEntradaLote(getEntradaLote(entradaDet.getId()));
            lista.add(entradaDet);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    public ArrayList<EntradaPag> getEntradaPag(int id_entrada) throws Exception {
        ArrayList<EntradaPag> lista = new ArrayList();
        // Returns the instalments in the order the query yields them, each with its
        // chart-of-accounts entry and payment method loaded by id.
        PreparedStatement stmt = getConnection().prepareStatement("select * from entradapag where id_entrada = '" + id_entrada + "';");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {
            EntradaPag entradaPag = new EntradaPag();

            entradaPag.setId(rs.getInt("id"));
            entradaPag.setId_entrada(rs.getInt("id_entrada"));
            entradaPag.setId_pagamento(rs.getInt("id_pagamento"));
            entradaPag.setId_planocontas(rs.getInt("id_planocontas"));
            entradaPag.setId_talbevex(rs.getInt("id_talbevex"));
            entradaPag.setCodigo(rs.getString("codigo"));
            entradaPag.setVencimento(rs.getString("vencimento"));
            entradaPag.setValor(rs.getDouble("valor"));
            entradaPag.setDados_lancamento(rs.getString("dados_lancamento"));
            //OBJ
            entradaPag.setPlanoContas(planoContasDao.getPlanoContas(entradaPag.getId_planocontas()));
            entradaPag.setPagamento(pagamentoDao.getPagamento(entradaPag.getId_pagamento()));
            lista.add(entradaPag);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    public ArrayList<EntradaLote> getEntradaLote(int id_entradaDet) throws Exception {
        ArrayList<EntradaLote> lista = new ArrayList();
        // Returns the lot rows stored for one line. A line with no lots gives an empty list, never
        // null.
        PreparedStatement stmt = getConnection().prepareStatement("select * from entradalote where id_entradadet = '" + id_entradaDet + "';");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {
            EntradaLote entradaLote = new EntradaLote();

            entradaLote.setId(rs.getInt("id"));
            entradaLote.setId_entradadet(rs.getInt("id_entradadet"));
            entradaLote.setId_produto(rs.getInt("id_produto"));
            entradaLote.setNome(rs.getString("nome"));
            entradaLote.setVecimento(rs.getString("vecimento"));
            entradaLote.setFabricacao(rs.getString("fabricacao"));
            entradaLote.setQuantidade(rs.getDouble("quantidade"));
            lista.add(entradaLote);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    public ResultSet pesquisaEntrada1(final int id_empresa, final String tipoData, final String dataInicio, final String dataFim, final String status, final String nomeFornecedor) throws Exception {
        // The date column is picked by tipoData, quoted by colunaSql and placed into the SQL text.
        // The status is compared with like, and the supplier name is matched as a prefix. The
        // result set is scrollable and read-only.
        PreparedStatement stmt = getConnection().prepareStatement("select e.numero_nf,e.status,e.id,f.nome,e.data_hora,u.nome,e.valor_total_produtos,valor_total_nota from  entrada e inner join usuario  u inner join fornecedor f on e.id_usuario = u.id and e.id_fornecedor = f.id where e.id_empresa = ? and date(" + colunaSql(tipoData) + ") between ? and ? and e.status like ? and f.nome like ? order by e.id desc;", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        stmt.setString(1, id_empresa + "");
        stmt.setString(2, dataInicio);
        stmt.setString(3, dataFim);
        // Because status goes through like, a caller can pass a pattern such as "%" to match every
        // status.
        stmt.setString(4, status);
        stmt.setString(5, nomeFornecedor + "%");
        // The open result set goes to the caller, who must read it and release it. Neither it nor
        // the statement is closed here.
        return stmt.executeQuery();
    }

    public ResultSet pesquisaEntradaNumeroNota(int id_empresa, String numeroNota) throws Exception {
        // Exact match on invoice number within one company, returned as an open scrollable result
        // set that the caller must release.
        PreparedStatement stmt = getConnection().prepareStatement("select e.numero_nf,e.status,e.id,f.nome,e.data_hora,u.nome,e.valor_total_produtos,valor_total_nota from  entrada e inner join usuario  u inner join fornecedor f on e.id_usuario = u.id and e.id_fornecedor = f.id where e.id_empresa = ? and e.numero_nf = ?;", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        stmt.setString(1, id_empresa + "");
        stmt.setString(2, numeroNota);
        return stmt.executeQuery();
    }

    public ResultSet pesquisaEntradaNumeroID(int id_empresa, String id) throws Exception {
        // Exact match on the entry id, passed as text, within one company. The result set is
        // returned open, in the same shape as the other searches.
        PreparedStatement stmt = getConnection().prepareStatement("select e.numero_nf,e.status,e.id,f.nome,e.data_hora,u.nome,e.valor_total_produtos,valor_total_nota from  entrada e inner join usuario  u inner join fornecedor f on e.id_usuario = u.id and e.id_fornecedor = f.id where e.id_empresa = ? and e.id = ?;", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        stmt.setString(1, id_empresa + "");
        stmt.setString(2, id);
        return stmt.executeQuery();
    }

    /**
     * Quotes a possibly dotted column name as backtick identifiers. Each dot-separated part is
     * wrapped separately, and backticks inside a part are doubled.
     */
    private static String colunaSql(String nome) {
        StringBuilder sb = new StringBuilder();
        for (String parte : nome.split("\\.")) {
            if (sb.length() > 0) {
                sb.append('.');
            }
            // Example: "e.data_hora" becomes `e`.`data_hora`, and a part a`b becomes `a``b`.
            // Because of the doubling, a part cannot close its quoted identifier early.
            sb.append('`').append(parte.replace("`", "``")).append('`');
        }
        return sb.toString();
    }

    public boolean verificaChaveNFE(String chaveNFE) throws Exception {
        // Returns true when any entry in status "CC" or "CS" already has this NF-e key. Entries in
        // any other status do not count.
        PreparedStatement stmt = getConnection().prepareStatement("select id from entrada e where status in ('CC','CS') and chave_nfe = ?;");
        // Concatenating "" makes a null key into the text "null", so null matches only a stored
        // key with that exact text.
        stmt.setString(1, chaveNFE + "");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            rs.close();
            stmt.close();
            return true;
        } else {
            rs.close();
            stmt.close();
            return false;
        }
    }
    
    public boolean verificaChaveNFECC(String chaveNFE) throws Exception {
        // Same check as verificaChaveNFE, but only confirmed ("CC") entries count.
        PreparedStatement stmt = getConnection().prepareStatement("select id from entrada e where status in ('CC') and chave_nfe = ?;");
        stmt.setString(1, chaveNFE + "");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            rs.close();
            stmt.close();
            return true;
        } else {
            rs.close();
            stmt.close();
            return false;
        }
    }

    public ResultSet getListaExportaXmlManual(String id_empresa, String dataInicial, String dataFinal) throws Exception {
        // Lists entries that have stored XML, an emission date within the range (inclusive) and a
        // matching company, and whose key is not listed in mde for that company. The company is
        // compared with like, so a pattern can cover several.
        PreparedStatement stmt = getConnection().prepareStatement("select numero_nf, chave_nfe, xml from entrada where xml is not null and date(data_emissao) between ? and ? and id_empresa like ? and chave_nfe not in (select emitente_chnfe from mde where id_empresa like ?);");
        stmt.setString(1, dataInicial);
        stmt.setString(2, dataFinal);
        stmt.setString(3, id_empresa + "");
        stmt.setString(4, id_empresa + "");
        return stmt.executeQuery();
    }
    
    private boolean existeEntradaEstoque(int entradaControle) throws Exception  {
        // Looks for a stock movement written by inseriEstoque for this entry: id_controle is the
        // entry id and tipo is "CC". cancelar uses this to decide whether balances must be
        // reversed.
        String sql = "SELECT id FROM estoque WHERE id_controle = ? AND tipo = 'CC';";

        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1, entradaControle);

        ResultSet rs = stmt.executeQuery();
        if (rs.next()){
            rs.close();
            stmt.close();
            return true;
        } else {
            rs.close();
            stmt.close();
            return false;
        }
        
    }
    
}
