/*
 * Saves an order with its item lines and payment lines. When the order's status is "PC", it also
 * spreads the order into a sale, receipts, receivables, stock movements, stock balances, a counter
 * status change and, optionally, shipment rows, using the other DAOs. inserir and alterar differ
 * only in their first step, then run the same chain. The chain order matters because inseriVenda
 * writes the new sale id onto the order, and the steps after it read that id. On the read side,
 * getDorvoNexC loads an order with its lines and related objects, and the search methods return
 * summary rows filtered by the system company.
 */
package DorvoNex;

import Balcao.Balcao_2;

import Cliente.ClienteDao;

import Conecxao.GenericDAO;

import Empresa.EmpresaDao;

import Estoque.EstoqueDao;
import Estoque.EstoqueSaldo;
import Estoque.Estoque_2;

import Expedicao.ExpedicaoDao;
import Expedicao.ExpedicaoProd;

import SyteBex.SyteBexDao;

import Pagamento.PagamentoDao;

import RenmeFen.RenmeFenDao;

import Produto.ProdutoDao;

import Receber.ReceberDao;
import Receber.Receber_2;

import Recebimento.RecebimentoDao;
import Recebimento.Recebimento_2;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import Venda.VendaDao;
import Venda.VendaDet;
import Venda.Venda_2;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Every statement this class prepares itself runs on the connection from
 * GenericDAO.getConnection(). The other DAOs it delegates to do their own database work.
 */
public class DorvoNexDao extends GenericDAO {

    /**
     * One instance of each collaborating DAO is created per DorvoNexDao and reused by every call.
     * The write chain uses them for sale, stock, receipt, receivable and shipment rows, and the
     * read methods use them to load related objects.
     */
    private EstoqueDao estoqueDao = new EstoqueDao();
    private ClienteDao clienteDao = new ClienteDao();
    private ProdutoDao produtoDao = new ProdutoDao();
    private EmpresaDao empresaDao = new EmpresaDao();
    private PagamentoDao pagamentoDao = new PagamentoDao();
    private VendaDao vendaDao = new VendaDao();
    private RecebimentoDao recebimentoDao = new RecebimentoDao();
    private ReceberDao receberDao = new ReceberDao();
    private RenmeFenDao renmeFenDao = new RenmeFenDao();
    private ExpedicaoDao expedicaoDao = new ExpedicaoDao();
    private SyteBexDao syteBexDao = new SyteBexDao();

    /**
     * Runs the full save chain for a new order. The header insert must come first because it
     * stores the new id that the line inserts and the sale use. Every later step assumes the
     * previous ones succeeded, since a thrown exception simply stops the chain partway.
     */
    public void inserir(DorvoNex_2 dorvoNex)throws Exception{

        // Sets dorvoNex.id from Funcoes.getUltimoId(), so the order object is changed in place
        // before any line is written.
        inseriDorvoNex(dorvoNex);
        inserirDorvoNexDet(dorvoNex);
        inserirDorvoNexRec(dorvoNex);

        // Must run before the receipt, receivable, stock, balance, sale-link and shipment steps,
        // because for status "PC" it sets id_venda on the order and those steps copy it.
        inseriVenda(dorvoNex);
        inseriRecebimento(dorvoNex);
        inseriContasReceber(dorvoNex);
        //Baixa de estoque
        inseriEstoque(dorvoNex);
        // Each item line lowers or creates a stock balance row after its stock movement has been
        // recorded by inseriEstoque.
        inseriBaixaEstoque(dorvoNex);
        inseriBaixaVenda(dorvoNex);
        inseriBaixaBalcao(dorvoNex);
        inseriExpedicao(dorvoNex);

    }

    /**
     * Same chain as inserir, except the header is updated by its existing id instead of inserted.
     * The item and payment lines are deleted and rewritten, and for status "PC" the sale and the
     * records built from it are produced again by the same insert methods.
     */
    public void alterar(DorvoNex_2 dorvoNex)throws Exception{

        // Expects dorvoNex.id to already hold the stored order's id, because both the update and
        // the line replacement key on it.
        alteraDorvoNex(dorvoNex);
        inserirDorvoNexDet(dorvoNex);
        inserirDorvoNexRec(dorvoNex);

        inseriVenda(dorvoNex);
        inseriRecebimento(dorvoNex);
        inseriContasReceber(dorvoNex);
        //Baixa de estoque
        inseriEstoque(dorvoNex);
        inseriBaixaEstoque(dorvoNex);
        inseriBaixaVenda(dorvoNex);
        inseriBaixaBalcao(dorvoNex);
        inseriExpedicao(dorvoNex);

    }

    /**
     * Writes the header row with 17 bound parameters in the same column order as the SQL list.
     * After executing, it reads the new id back through Funcoes.getUltimoId() rather than from the
     * statement itself.
     */
    private void inseriDorvoNex(DorvoNex_2 dorvoNex)throws Exception{

        String sql = "insert into dorvonex (" +
                "id_empresa," +
                "id_venda," +
                "id_balcao," +
                "id_caixa," +
                "id_cliente," +
                "id_usuario," +
                "id_operador," +
                "id_forcavendapedido," +
                "id_fv," +
                "data_hora," +
                "total," +
                "valor_desconto," +
                "valor_acrescimo," +
                "sub_total," +
                "observacao," +
                "historico," +
                "status" +
                ") values ( " +
                " ?, " +
                " ?, " +
                " ?, " +
                " ?, " +
                " ?, " +
                " ?, " +
                " ?, " +
                " ?, " +
                " ?, " +
                " ?, " +
                " ?, " +
                " ?, " +
                " ?, " +
                " ?, " +
                " ?, " +
                " ?, " +
                " ?"
                + ");";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1,dorvoNex.getId_empresa());
        stmt.setInt(2,dorvoNex.getId_venda());
        stmt.setInt(3,dorvoNex.getId_balcao());
        stmt.setInt(4,dorvoNex.getId_caixa());
        stmt.setInt(5,dorvoNex.getId_cliente());
        stmt.setInt(6,dorvoNex.getId_usuario());
        stmt.setInt(7,dorvoNex.getId_operador());
        stmt.setInt(8,dorvoNex.getId_forcavendapedido());
        stmt.setInt(9,dorvoNex.getId_fv());
        stmt.setString(10,dorvoNex.getData_hora());
        stmt.setDouble(11,dorvoNex.getTotal());
        stmt.setDouble(12,dorvoNex.getValor_desconto());
        stmt.setDouble(13,dorvoNex.getValor_acrescimo());
        stmt.setDouble(14,dorvoNex.getSub_total());
        stmt.setString(15,dorvoNex.getObservacao());
        stmt.setString(16,dorvoNex.getHistorico());
        stmt.setString(17,dorvoNex.getStatus());

        stmt.execute();
        stmt.close();

        // Later steps bind this id as id_dorvonex on every item and payment line and as the key of
        // the sale link update, so it has to be set before they run.
        dorvoNex.setId(Funcoes.getUltimoId());

    }

    /**
     * Replaces the order's item lines. Existing rows for the id are deleted first, then every line
     * in getListaDorvoNexDet() is inserted again. An empty list leaves the order with no item
     * rows.
     */
    private void inserirDorvoNexDet(DorvoNex_2 dorvoNex)throws Exception{

        // On the inserir path the id is already set by inseriDorvoNex, so this delete runs on both
        // paths whenever the id is non-zero. An id of 0 skips it.
        if(dorvoNex.getId()!=0){
            String sql = "delete from pedidovendadet where id_dorvonex = " +
                "'" + dorvoNex.getId() + "';";
            PreparedStatement stmt = getConnection().prepareStatement(sql);
            stmt.execute();
            stmt.close();
        }

        // Item numbers restart at 1 on every save, so they follow the current list order and not
        // any value loaded from the database.
        int item = 1;

        for(DorvoNexDet dorvoNexDet:dorvoNex.getListaDorvoNexDet()){

            // Post-increments and converts to a string, so the lines get "1", "2", "3" and so on.
            // This overwrites the item in memory, and inseriVenda copies these renumbered values
            // into the sale lines.
            dorvoNexDet.setItem(item+++"");

            String sql = "insert into pedidovendadet (" +
                    "id_dorvonex," +
                    "id_localestoque," +
                    "id_produto," +
                    "id_usuario," +
                    "item," +
                    "preco," +
                    "quantidade," +
                    "quantidade_embalagem," +
                    "total," +
                    "desc_forma," +
                    "desconto," +
                    "valor_desconto," +
                    "acre_forma," +
                    "acrescimo," +
                    "valor_acrescimo," +
                    "sub_total," +
                    "tipo_preco" +
                    ") values ( " +
                    " ?, " +
                    " ?, " +
                    " ?, " +
                    " ?, " +
                    " ?, " +
                    " ?, " +
                    " ?, " +
                    " ?, " +
                    " ?, " +
                    " ?, " +
                    " ?, " +
                    " ?, " +
                    " ?, " +
                    " ?, " +
                    " ?, " +
                    " ?, " +
                    " ?"
                    + ");";
            // A new statement is prepared and closed for each line. The 17 parameters follow the
            // column list above, with the order id as the first one.
            PreparedStatement stmt = getConnection().prepareStatement(sql);
            stmt.setInt(1,dorvoNex.getId());
            stmt.setInt(2,dorvoNexDet.getId_localestoque());
            stmt.setInt(3,dorvoNexDet.getId_produto());
            stmt.setInt(4,dorvoNexDet.getId_usuario());
            stmt.setString(5,dorvoNexDet.getItem());
            stmt.setDouble(6,dorvoNexDet.getPreco());
            stmt.setDouble(7,dorvoNexDet.getQuantidade());
            stmt.setDouble(8,dorvoNexDet.getQuantidade_embalagem());
            stmt.setDouble(9,dorvoNexDet.getTotal());
            stmt.setString(10,dorvoNexDet.getDesc_forma());
            stmt.setDouble(11,dorvoNexDet.getDesconto());
            stmt.setDouble(12,dorvoNexDet.getValor_desconto());
            stmt.setString(13,dorvoNexDet.getAcre_forma());
            stmt.setDouble(14,dorvoNexDet.getAcrescimo());
            stmt.setDouble(15,dorvoNexDet.getValor_acrescimo());
            stmt.setDouble(16,dorvoNexDet.getSub_total());
            stmt.setString(17,dorvoNexDet.getTipo_preco());


            stmt.execute();
            stmt.close();

        }
    }

    /**
     * Replaces the order's payment lines the same way inserirDorvoNexDet replaces the item lines:
     * it deletes every row for a non-zero id, then inserts one row per DorvoNexRec with the order
     * id, payment, parcel, dates and value.
     */
    private void inserirDorvoNexRec(DorvoNex_2 dorvoNex)throws Exception{

        // As with the item lines, the id is already non-zero on the inserir path, so old payment
        // rows are always cleared before rewriting.
        if(dorvoNex.getId()!=0){
            String sql = "delete from pedidovendarec where id_dorvonex = " +
                    "'" + dorvoNex.getId() + "';";
            PreparedStatement stmt = getConnection().prepareStatement(sql);
            stmt.execute();
            stmt.close();
        }

        for(DorvoNexRec dorvoNexRec:dorvoNex.getListaDorvoNexRec()){
            String sql = "insert into pedidovendarec (" +
                    "id_dorvonex," +
                    "id_pagamento," +
                    "id_renmefen," +
                    "parcela," +
                    "data_recebimento," +
                    "data_vencimento," +
                    "valor" +
                    ") values ( " +
                    " ?, " +
                    " ?, " +
                    " ?, " +
                    " ?, " +
                    " ?, " +
                    " ?, " +
                    " ?"
                    + ");";
            PreparedStatement stmt = getConnection().prepareStatement(sql);
            stmt.setInt(1,dorvoNex.getId());
            stmt.setInt(2,dorvoNexRec.getId_pagamento());
            stmt.setInt(3,dorvoNexRec.getId_renmefen());
            stmt.setString(4,dorvoNexRec.getParcela());
            // The receipt date is passed as a string and may be null. inseriContasReceber later
            // uses that null to decide the receivable's status.
            stmt.setString(5,dorvoNexRec.getData_recebimento());
            stmt.setString(6,dorvoNexRec.getData_vencimento());
            stmt.setDouble(7,dorvoNexRec.getValor());
            stmt.execute();
            stmt.close();

        }
    }

    /**
     * Builds a sale only when the status is "PC"; for any other status nothing is written and
     * id_venda keeps whatever value the order already had. Each item line becomes a VendaDet
     * marked "OK", and the header totals are copied from the order. The total cost is accumulated
     * from the product costs.
     */
    private void inseriVenda(DorvoNex_2 dorvoNex)throws Exception{

        // Calls equals on the status, so the status must be non-null. The same check gates every
        // later step in the chain.
        if(dorvoNex.getStatus().equals("PC")){

            double total_custo = 0;
            ArrayList<VendaDet> listaVendaDet = new ArrayList<>();

            for(DorvoNexDet d:dorvoNex.getListaDorvoNexDet()){
                VendaDet vendaDet = new VendaDet();
                vendaDet.setId_localestoque(d.getId_localestoque());
                // The lot id is copied from the item line, but the line insert and
                // getListaDorvoNexDet do not store or load id_lote, so it is only present when the
                // caller set it in memory.
                vendaDet.setId_lote(d.getId_lote());
                vendaDet.setId_produto(d.getId_produto());
                vendaDet.setId_usuario(d.getId_usuario());
                vendaDet.setItem(d.getItem());
                vendaDet.setPreco(d.getPreco());
                // Needs the item's Produto to be loaded, as getListaDorvoNexDet does. Without
                // it this line throws before the sale is created.
                vendaDet.setPreco_custo(d.getProduto().getPreco_custo());
                vendaDet.setQuantidade(d.getQuantidade());
                vendaDet.setQuantidade_embalagem(d.getQuantidade_embalagem());
                vendaDet.setTotal(d.getTotal());
                vendaDet.setDesc_forma(d.getDesc_forma());
                vendaDet.setDesconto(d.getDesconto());
                vendaDet.setValor_desconto(d.getValor_desconto());
                vendaDet.setAcre_forma(d.getAcre_forma());
                vendaDet.setAcrescimo(d.getAcrescimo());
                vendaDet.setValor_acrescimo(d.getValor_acrescimo());
                vendaDet.setSub_total(d.getSub_total());
                vendaDet.setTipo_preco(d.getTipo_preco());
                vendaDet.setStatus("OK");
                listaVendaDet.add(vendaDet);
                // Adds the product's unit cost multiplied by the line quantity. For example, lines
                // costing 3.0 and 5.0 with quantities 1 and 2 give total_custo 13.0.
                total_custo += vendaDet.getPreco_custo() * vendaDet.getQuantidade();
            }

            // The header fields come straight from the order. The cost total comes from the loop
            // above, and the CMV, amount received and change are fixed at 0.0.
            Venda_2 venda = new Venda_2();
            venda.setId_dorvonex(dorvoNex.getId());
            venda.setId_usuario(dorvoNex.getId_usuario());
            venda.setId_operador(dorvoNex.getId_operador());
            venda.setId_empresa(dorvoNex.getId_empresa());
            venda.setId_caixa(dorvoNex.getId_caixa());
            venda.setId_cliente(dorvoNex.getId_cliente());
            venda.setId_balcao(dorvoNex.getId_balcao());
            // The same literal 11 is used as the id_sytebex of the stock movement in
            // inseriEstoque, and as the id used there to look up the movement's description.
            venda.setId_sytebex(11);
            venda.setData_hora(dorvoNex.getData_hora());
            venda.setStatus("VN");
            venda.setEmissor("NF");
            venda.setTotal(dorvoNex.getTotal());
            venda.setValor_desconto(dorvoNex.getValor_desconto());
            venda.setValor_acrescimo(dorvoNex.getValor_acrescimo());
            venda.setSub_total(dorvoNex.getSub_total());
            venda.setTotal_custo(total_custo);
            venda.setTotal_cmv(0.0);
            venda.setValor_recadado(0.0);
            venda.setValor_troco(0.0);
            venda.setObs(dorvoNex.getObservacao());

            // The sale header is inserted first so that venda carries its id before its lines are
            // inserted against it and before that id is copied back to the order.
            vendaDao.inserivenda(venda);

            vendaDao.inserirVendaDet(venda,listaVendaDet);

            // From here on, the order carries the new sale's id. The sale-link update, stock
            // movements, receipts, receivables and shipment rows all use it.
            dorvoNex.setId_venda(venda.getId());

        }

    }

    /**
     * For status "PC", records one outgoing ("S") stock movement per item line, typed "VN" and
     * pointing at the sale through id_controle. It needs both id_venda, already set by
     * inseriVenda, and a loaded Cliente.
     */
    private void inseriEstoque(DorvoNex_2 dorvoNex)throws Exception{
        if(dorvoNex.getStatus().equals("PC")){
            for(DorvoNexDet vd:dorvoNex.getListaDorvoNexDet()){

                Estoque_2 estoque = new Estoque_2();

                estoque.setId_controle(dorvoNex.getId_venda());
                estoque.setId_empresa(dorvoNex.getId_empresa());
                estoque.setId_localestoque(vd.getId_localestoque());
                estoque.setId_sytebex(11);
                estoque.setId_produto(vd.getId_produto());
                estoque.setId_lote(vd.getId_lote());
                estoque.setOperacao("S");
                estoque.setQuantidade(vd.getQuantidade());
                estoque.setTipo("VN");
                // Looks up the description by the literal id 11 again on every item line, so an
                // order with 5 lines makes 5 identical lookups.
                estoque.setDescricao_tipo(syteBexDao.getSyteBexPorId(11).getNome());
                // getCliente() must be loaded, as getDorvoNexC does through clienteDao. Otherwise
                // this dereference throws after the sale has already been written.
                estoque.setDescricao(dorvoNex.getCliente().getNome());
                estoque.setData_hora(dorvoNex.getData_hora());

                estoqueDao.inserir(estoque);

            }
        }
    }

    /**
     * For status "PC", adjusts the stock balance of each item's company, stock location and
     * product by the line quantity, stamping it with the order's date and time.
     */
    private void inseriBaixaEstoque(DorvoNex_2 dorvoNex)throws Exception{
        if(dorvoNex.getStatus().equals("PC")){
            for(DorvoNexDet vd:dorvoNex.getListaDorvoNexDet()){

                EstoqueSaldo estoqueSaldo = new EstoqueSaldo();

                estoqueSaldo.setId_empresa(dorvoNex.getId_empresa());
                estoqueSaldo.setId_localestoque(vd.getId_localestoque());
                estoqueSaldo.setId_produto(vd.getId_produto());
                estoqueSaldo.setQuantidade(vd.getQuantidade());
                estoqueSaldo.setDatahora_alteracao(dorvoNex.getData_hora());

                // The return value is taken as the number of balance rows the update changed.
                // Exactly one means an existing balance was adjusted.
                int update = estoqueDao.alteraEstoqueSaldoMenos(estoqueSaldo);

                // Any other count, for example 0 when no balance row exists yet for that product
                // and location, makes it insert a new balance row through
                // inserirEstoqueSaldoMenos.
                if(update!=1){
                    estoqueDao.inserirEstoqueSaldoMenos(estoqueSaldo);
                }

            }
        }
    }

    /**
     * Writes the sale id chosen by inseriVenda back onto the stored header. The header row was
     * written before the sale existed, so it still holds the earlier id_venda.
     */
    private void inseriBaixaVenda(DorvoNex_2 dorvoNex)throws Exception{

        if(dorvoNex.getStatus().equals("PC")){

            String sql = "update dorvonex set id_venda = ? where id = ?";
            PreparedStatement stmt = getConnection().prepareStatement(sql);
            stmt.setInt(1,dorvoNex.getId_venda());
            stmt.setInt(2,dorvoNex.getId());
            stmt.executeUpdate();
            stmt.close();

        }


    }

    /**
     * Only for status "PC" and a non-zero id_balcao, marks the linked counter record with status
     * "PF". Orders that don't come from a counter record skip this.
     */
    private void inseriBaixaBalcao(DorvoNex_2 dorvoNex)throws Exception{

        if(dorvoNex.getStatus().equals("PC") && dorvoNex.getId_balcao()!=0){
            String sql = "update balcao set status = ? where id =  ?;";
            PreparedStatement stmt = getConnection().prepareStatement(sql);
            stmt.setString(1,"PF");
            stmt.setInt(2,dorvoNex.getId_balcao());
            stmt.executeUpdate();
            stmt.close();

        }
    }

    /**
     * For status "PC", inserts one receipt of type "VN" per payment line. It copies the line's
     * value into both the value and the original value, and links it to the sale through
     * id_controle.
     */
    private void inseriRecebimento(DorvoNex_2 dorvoNex)throws Exception{

        if(dorvoNex.getStatus().equals("PC")){

            for(DorvoNexRec p:dorvoNex.getListaDorvoNexRec()) {

                Recebimento_2 recebimento = new Recebimento_2();
                recebimento.setId_empresa(dorvoNex.getId_empresa());
                recebimento.setId_caixa(dorvoNex.getId_caixa());
                recebimento.setId_usuario(dorvoNex.getId_usuario());
                recebimento.setId_pagamento(p.getId_pagamento());
                // Relies on inseriVenda having already set id_venda.
                recebimento.setId_controle(dorvoNex.getId_venda());
                recebimento.setValor(p.getValor());
                recebimento.setValor_original(p.getValor());
                recebimento.setData_hora(dorvoNex.getData_hora());
                recebimento.setTipo("VN");

                recebimentoDao.inserir(recebimento);

            }
        }

    }

    /**
     * For status "PC", creates one receivable of type "FV" per payment line. Each takes the
     * chart-of-accounts id from the sales config, the sale id as its document number, and the
     * line's parcel and due date.
     */
    private void inseriContasReceber(DorvoNex_2 dorvoNex)throws Exception{
        if(dorvoNex.getStatus().equals("PC")){

            for(DorvoNexRec p:dorvoNex.getListaDorvoNexRec()) {

                Receber_2 receber = new Receber_2();
                receber.setId_cliente(dorvoNex.getId_cliente());
                receber.setId_empresa(dorvoNex.getId_empresa());
                receber.setId_usuario(dorvoNex.getId_usuario());
                receber.setId_operador(dorvoNex.getId_usuario());
                receber.setId_convenio(0);
                // Read from the global configuration on every payment line, so a config change
                // between saves affects only receivables created afterwards.
                receber.setId_planocontas(CyroDor_2.getConfig().getFinanceiro_id_pc_vendas());
                // Needs each payment line's Pagamento loaded, as getListaDorvoNexRec does.
                // Otherwise this throws.
                receber.setId_talbevex(p.getPagamento().getId_talbevex());
                receber.setId_pagamento(p.getId_pagamento());
                // The sale id is turned into a string document number. For example, sale 42
                // becomes "42".
                receber.setDocumento(dorvoNex.getId_venda()+"");
                receber.setEmissao(dorvoNex.getData_hora());
                receber.setLancamento(dorvoNex.getData_hora());
                receber.setValor_original(p.getValor());
                receber.setVencimento(p.getData_vencimento());
                receber.setParcela(p.getParcela());
                receber.setTipo("FV");

                // A payment line with a receipt date is stored as already received ("CR"), with
                // its value and date filled in. A line without one, for example a future parcel,
                // stays open as "CA" with no received value.
                if(p.getData_recebimento()!=null){
                    receber.setValor_rec(p.getValor());
                    receber.setData_rec(p.getData_recebimento());
                    receber.setStatus("CR");
                }else{
                    receber.setStatus("CA");
                }

                receberDao.inserir(receber);

            }

        }
    }

    /**
     * Adds shipment product rows only when the configured delivery-control mode equals "Expedicao"
     * and the status is "PC". In any other mode, nothing is created.
     */
    private void inseriExpedicao(DorvoNex_2 dorvoNex)throws Exception {

        if(CyroDor_2.getConfig().getPdv_cotrole_entrega_modo().equals("Expedicao")){

            if(dorvoNex.getStatus().equals("PC")){

                for(DorvoNexDet pvd:dorvoNex.getListaDorvoNexDet()){
                    ExpedicaoProd expedicaoProd = new ExpedicaoProd();
                    expedicaoProd.setId_empresa(dorvoNex.getId_empresa());
                    expedicaoProd.setId_venda(dorvoNex.getId_venda());
                    expedicaoProd.setId_produto(pvd.getId_produto());
                    expedicaoProd.setId_lote(pvd.getId_lote());
                    expedicaoProd.setQuantidade(pvd.getQuantidade());
                    // The balance starts equal to the ordered quantity, so a line of 3 units opens
                    // with saldo 3 and status "ABERTO".
                    expedicaoProd.setSaldo(pvd.getQuantidade());
                    expedicaoProd.setStatus("ABERTO");
                    expedicaoDao.expedicaoProd(expedicaoProd);
                }

            }

        }

    }

    /**
     * Overwrites every header column of the row matching dorvoNex.id with the values in memory,
     * using the same 17 values as inseriDorvoNex plus the id as parameter 18.
     */
    private void alteraDorvoNex(DorvoNex_2 dorvoNex) throws Exception {

        String sql = "update dorvonex set " +
                "id_empresa = ?," +
                "id_venda = ?," +
                "id_balcao = ?," +
                "id_caixa = ?," +
                "id_cliente = ?," +
                "id_usuario = ?," +
                "id_operador = ?," +
                "id_forcavendapedido = ?," +
                "id_fv = ?," +
                "data_hora = ?," +
                "total = ?," +
                "valor_desconto = ?," +
                "valor_acrescimo = ?," +
                "sub_total = ?," +
                "observacao = ?," +
                "historico = ?," +
                "status = ? " +
                "where id = ?;";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1,dorvoNex.getId_empresa());
        stmt.setInt(2,dorvoNex.getId_venda());
        stmt.setInt(3,dorvoNex.getId_balcao());
        stmt.setInt(4,dorvoNex.getId_caixa());
        stmt.setInt(5,dorvoNex.getId_cliente());
        stmt.setInt(6,dorvoNex.getId_usuario());
        stmt.setInt(7,dorvoNex.getId_operador());
        stmt.setInt(8,dorvoNex.getId_forcavendapedido());
        stmt.setInt(9,dorvoNex.getId_fv());
        stmt.setString(10,dorvoNex.getData_hora());
        stmt.setDouble(11,dorvoNex.getTotal());
        stmt.setDouble(12,dorvoNex.getValor_desconto());
        stmt.setDouble(13,dorvoNex.getValor_acrescimo());
        stmt.setDouble(14,dorvoNex.getSub_total());
        stmt.setString(15,dorvoNex.getObservacao());
        stmt.setString(16,dorvoNex.getHistorico());
        stmt.setString(17,dorvoNex.getStatus());
        // If no row has this id, the update changes nothing and throws nothing, and the line
        // replacement that follows still runs under the same id.
        stmt.setInt(18,dorvoNex.getId());
        stmt.execute();
        stmt.close();

    }

    /**
     * When no row matches, an empty DorvoNex_2 with default field values comes back instead of
     * null. Callers must check getId() to tell "not found".
     */
    public DorvoNex_2 getDorvoNexC(int id_dorvoNex) throws Exception {

        // Created before the query so that a missing id returns this blank object, whose id is 0.
        DorvoNex_2 dorvoNex = new DorvoNex_2();

        // The id is concatenated into the SQL as a quoted literal rather than bound as a
        // parameter.
        String sql = "select * from dorvonex " +
                "where id = "+
                "'" + id_dorvoNex + "';";

        PreparedStatement stmt = getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();

        // Only the first matching row is read, and the related lists and objects are loaded only
        // when a row exists.
        if(rs.next()){

            dorvoNex.setId(rs.getInt("id"));
            dorvoNex.setId_empresa(rs.getInt("id_empresa"));
            dorvoNex.setId_venda(rs.getInt("id_venda"));
            dorvoNex.setId_balcao(rs.getInt("id_balcao"));
            dorvoNex.setId_caixa(rs.getInt("id_caixa"));
            dorvoNex.setId_cliente(rs.getInt("id_cliente"));
            dorvoNex.setId_usuario(rs.getInt("id_usuario"));
            dorvoNex.setId_operador(rs.getInt("id_operador"));
            dorvoNex.setId_forcavendapedido(rs.getInt("id_forcavendapedido"));
            dorvoNex.setId_fv(rs.getInt("id_fv"));
            dorvoNex.setData_hora(rs.getString("data_hora"));
            dorvoNex.setTotal(rs.getDouble("total"));
            dorvoNex.setValor_desconto(rs.getDouble("valor_desconto"));
            dorvoNex.setValor_acrescimo(rs.getDouble("valor_acrescimo"));
            dorvoNex.setSub_total(rs.getDouble("sub_total"));
            dorvoNex.setObservacao(rs.getString("observacao"));
            dorvoNex.setHistorico(rs.getString("historico"));
            dorvoNex.setStatus(rs.getString("status"));

            //List
            dorvoNex.setListaDorvoNexDet(getListaDorvoNexDet(id_dorvoNex));
            // The item and payment lines are loaded with their Produto, Pagamento and RenmeFen.
            // That makes this object ready for the write chain, which dereferences the Produto and
            // the Pagamento.
            dorvoNex.setListaDorvoNexRec(getListaDorvoNexRec(id_dorvoNex));
            //Objetos
            dorvoNex.setCliente(clienteDao.getCliente(dorvoNex.getId_cliente()));
            // Cliente is loaded here, and inseriEstoque needs it for the movement description.
            dorvoNex.setEmpresa(empresaDao.getEmpresa(dorvoNex.getId_empresa()));


        }


        rs.close();
        stmt.close();

        return dorvoNex;

    }

    /**
     * Returns the order's item lines in the order the database gives them, with an empty list when
     * there are none. Each line triggers a separate product lookup.
     */
    public ArrayList<DorvoNexDet> getListaDorvoNexDet(int id_dorvoNex) throws Exception {

        ArrayList<DorvoNexDet> lista = new ArrayList<DorvoNexDet>();
        String sql = "select * from pedidovendadet " +
                "where id_dorvonex = "+
                "'" + id_dorvoNex + "';";

        PreparedStatement stmt = getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();

        while (rs.next()){

            DorvoNexDet dorvoNexDet = new DorvoNexDet();
            dorvoNexDet.setId(rs.getInt("id"));
            dorvoNexDet.setId_dorvonex(rs.getInt("id_dorvonex"));
            dorvoNexDet.setId_localestoque(rs.getInt("id_localestoque"));
            dorvoNexDet.setId_produto(rs.getInt("id_produto"));
            dorvoNexDet.setId_usuario(rs.getInt("id_usuario"));
            dorvoNexDet.setItem(rs.getString("item"));
            dorvoNexDet.setPreco(rs.getDouble("preco"));
            dorvoNexDet.setQuantidade(rs.getDouble("quantidade"));
            dorvoNexDet.setQuantidade_embalagem(rs.getDouble("quantidade_embalagem"));
            dorvoNexDet.setTotal(rs.getDouble("total"));
            dorvoNexDet.setDesc_forma(rs.getString("desc_forma"));
            dorvoNexDet.setDesconto(rs.getDouble("desconto"));
            dorvoNexDet.setValor_desconto(rs.getDouble("valor_desconto"));
            dorvoNexDet.setAcre_forma(rs.getString("acre_forma"));
            dorvoNexDet.setAcrescimo(rs.getDouble("acrescimo"));
            dorvoNexDet.setValor_acrescimo(rs.getDouble("valor_acrescimo"));
            dorvoNexDet.setSub_total(rs.getDouble("sub_total"));
            dorvoNexDet.setTipo_preco(rs.getString("tipo_preco"));

            // inseriVenda reads the product cost through this reference, so lines built elsewhere
            // need a Produto set in the same way.
            dorvoNexDet.setProduto(produtoDao.getProdutoC(dorvoNexDet.getId_produto()));


            lista.add(dorvoNexDet);

        }


        rs.close();
        stmt.close();

        return lista;

    }

    /**
     * Each payment line also loads its Pagamento and RenmeFen. inseriContasReceber relies on
     * the Pagamento being present.
     */
    public ArrayList<DorvoNexRec> getListaDorvoNexRec(int id_dorvoNex) throws Exception {

        ArrayList<DorvoNexRec> lista = new ArrayList<DorvoNexRec>();
        String sql = "select * from pedidovendarec " +
                "where id_dorvonex = "+
                "'" + id_dorvoNex + "';";

        PreparedStatement stmt = getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();

        while (rs.next()){

            DorvoNexRec dorvoNexRec = new DorvoNexRec();
            dorvoNexRec.setId(rs.getInt("id"));
            dorvoNexRec.setId_dorvonex(rs.getInt("id_dorvonex"));
            dorvoNexRec.setId_pagamento(rs.getInt("id_pagamento"));
            dorvoNexRec.setId_renmefen(rs.getInt("id_renmefen"));
            dorvoNexRec.setParcela(rs.getString("parcela"));
            dorvoNexRec.setData_recebimento(rs.getString("data_recebimento"));
            dorvoNexRec.setData_vencimento(rs.getString("data_vencimento"));
            dorvoNexRec.setValor(rs.getDouble("valor"));
            //object
            dorvoNexRec.setPagamento(pagamentoDao.getPagamento(dorvoNexRec.getId_pagamento()));
            dorvoNexRec.setRenmeFen(renmeFenDao.getRenmeFen(dorvoNexRec.getId_renmefen()));

            lista.add(dorvoNexRec);

        }


        rs.close();
        stmt.close();

        return lista;

    }

    /**
     * Lists the system company's orders with status "PS" and no sales-force order
     * (id_forcavendapedido = 0), newest first. Orders whose customer or user row is missing are
     * dropped by the inner joins.
     */
    public ArrayList<DorvoNex_2> pesquisaDorvoNex(String codigoCliente)throws Exception{

        ArrayList<DorvoNex_2> lista = new ArrayList<>();
        String sql = "SELECT p.id,p.id_forcavendapedido,c.nome,u.login,p.data_hora,p.sub_total from dorvonex p "+
                "inner join cliente c on c.id = p.id_cliente "+
                "inner join usuario u  on u.id = p.id_usuario " +
                "where p.id_empresa = "+ "'"+CyroDor_2.getEmpresaSistema().getId()+"'" + " " +
                "and p.status = 'PS' " +
                "and p.id_forcavendapedido = 0 " +
                "order by id desc; ";

        PreparedStatement stmt = getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();

        while (rs.next()){

            DorvoNex_2 dorvoNex = new DorvoNex_2();
            // Columns are read by table-qualified labels such as "p.id". This depends on how the
            // JDBC driver names columns in a joined result.
            dorvoNex.setId(rs.getInt("p.id"));
            dorvoNex.setId_forcavendapedido(rs.getInt("p.id_forcavendapedido"));
            dorvoNex.setClienteNome(rs.getString("c.nome"));
            dorvoNex.setUsuarioNome(rs.getString("u.login"));
            dorvoNex.setData_hora(rs.getString("p.data_hora"));
            dorvoNex.setSub_total(rs.getDouble("p.sub_total"));
            // Only the summary fields are filled in. The lines, Cliente and other details stay at
            // their defaults until getDorvoNexC loads the full order.
            lista.add(dorvoNex);

        }

        rs.close();
        stmt.close();
        return lista;

    }

    /**
     * The counterpart of pesquisaDorvoNex for pending orders that do come from a sales-force
     * order. The inner join drops any order whose sales-force record is missing.
     */
    public ArrayList<DorvoNex_2> pesquisaDorvoNexBrilaLia(String codigoCliente)throws Exception{

        ArrayList<DorvoNex_2> lista = new ArrayList<>();
        // Also carries the sales-force order's own status (f.status), which is stored as
        // BrilaLiaStatus on each result.
        String sql = "SELECT p.id,p.id_forcavendapedido,p.id_fv,c.nome,u.login,p.data_hora,f.status,p.sub_total from dorvonex p "+
                "inner join cliente c on c.id = p.id_cliente "+
                "inner join usuario u  on u.id = p.id_usuario " +
                "inner join forcavendapedido f on p.id_forcavendapedido = f.id " +
                "where p.id_empresa = "+ "'"+CyroDor_2.getEmpresaSistema().getId()+"'" + " " +
                "and p.status = 'PS' " +
                "and p.id_forcavendapedido <> 0 " +
                "order by p.id desc;";

        PreparedStatement stmt = getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();

        while (rs.next()){

            DorvoNex_2 dorvoNex = new DorvoNex_2();
            dorvoNex.setId(rs.getInt("p.id"));
            dorvoNex.setId_fv(rs.getInt("p.id_fv"));
            dorvoNex.setId_forcavendapedido(rs.getInt("p.id_forcavendapedido"));
            dorvoNex.setClienteNome(rs.getString("c.nome"));
            dorvoNex.setUsuarioNome(rs.getString("u.login"));
            dorvoNex.setData_hora(rs.getString("p.data_hora"));
            dorvoNex.setSub_total(rs.getDouble("p.sub_total"));
            dorvoNex.setBrilaLiaStatus(rs.getString("f.status"));
            lista.add(dorvoNex);

        }

        rs.close();
        stmt.close();
        return lista;

    }

    /**
     * Searches counter records with status "PV" in the system company, where the customer name
     * starts with the given text, newest first. Each match becomes a Balcao_2 summary.
     */
    public ArrayList<Balcao_2>pesquisaDorvoNexBalcao(String codigoCliente)throws Exception{

        String sql = "SELECT b.id,c.nome,u.login,b.data_hora,b.sub_total"+"\n"+
                "FROM balcao b"+"\n"+
                "inner join cliente c on c.id = b.id_cliente"+"\n"+
                "inner join usuario u on u.id = b.id_usuario"+"\n"+
                "where c.nome like ?"+"\n"+
                "and b.id_empresa = "+"'"+CyroDor_2.getEmpresaSistema().getId()+"'"+"\n"+
                "and b.status = 'PV'"+"\n"+
                "order by b.id desc"+"\n";

        ArrayList<Balcao_2>lista = new ArrayList<>();

        PreparedStatement stmt = getConnection().prepareStatement(sql);
        // The text is bound as a prefix pattern, so "Ana" becomes "Ana%" and matches "Ana Paula".
        // An empty string matches every name.
        stmt.setString(1,codigoCliente+"%");
        ResultSet rs = stmt.executeQuery();

        while (rs.next()){

            Balcao_2 balcao = new Balcao_2();
            balcao.setId(rs.getInt("b.id"));
            balcao.setClienteNome(rs.getString("c.nome"));
            balcao.setUsuarioNome(rs.getString("u.login"));
            balcao.setData_hora(rs.getString("b.data_hora"));
            balcao.setSub_total(rs.getDouble("b.sub_total"));
            lista.add(balcao);

        }

        rs.close();
        stmt.close();
        return lista;

    }

    /**
     * Does not remove the row. It sets the order's status to "PX", which takes it out of the "PS"
     * searches above while getDorvoNexC can still load it by id.
     */
    public void excluir(DorvoNex_2 dorvoNex) throws Exception{

        String sql = "update dorvonex set status = ? where id = ?;";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1,"PX");
        stmt.setInt(2,dorvoNex.getId());
        stmt.executeUpdate();

    }

}
