/*
 * Records a sale with its items and the bookkeeping effects of its payments, and later reads or
 * reverses it. inserirVenda is the main entry point. It inserts the venda row first, so the id
 * taken from Funcoes.getUltimoId() is on the Venda_2 before any dependent row is written. It then
 * calls the private inseri* steps in a fixed order under one commit or rollback. The read methods
 * rebuild Venda_2 and VendaDet objects at different depths, from header columns only up to a
 * header with empresa, cliente, items and recebimentos. cancelaVenda undoes the stock, lot,
 * DrateNor, loyalty, payment and receivable effects of an existing sale by updating statuses and
 * writing opposite movements, and it deletes no rows.
 */
package Venda;

import DrateNor.DrateNorDao;
import DrateNor.DrateNorDet;

import Cliente.ClienteDao;
import Cliente.Cliente_2;

import Conecxao.GenericDAO;

import Empresa.EmpresaDao;

import Estoque.EstoqueDao;
import Estoque.EstoqueSaldo;
import Estoque.Estoque_2;

import Expedicao.ExpedicaoDao;
import Expedicao.ExpedicaoProd;

import Fidelidade.FidelidadeDao;
import Fidelidade.Fidelidade_2;

import Lote.LoteDao;
import Lote.LoteDet;

import SyteBex.SyteBexDao;

import Pagamento.PagamentoDao;
import Pagamento.Pagamento_2;

import Pbm.PbmVenda;
import Pbm.PbmVendaDet;

import Produto.ProdutoDao;
import Produto.Produto_2;

import Receber.ReceberDao;
import Receber.Receber_2;

import Recebimento.RecebimentoDao;
import Recebimento.Recebimento_2;

import CyroDor.CyroDor_2;

import Tef.TefFuncoes;

import Usuario.Usuario_2;

import Util.Funcoes;

import Voucher.VoucherDao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Data-access class for sales. It writes a sale and all its side effects (items, payments,
 * receivables, stock, lots, loyalty, card, voucher, and the release of counter, service order and
 * table) and also reads and cancels sales. The DAO fields are reused across calls, and the holder
 * fields estoque, loteDet, drateNorDet, expedicaoProd and receber are reassigned on each use,
 * so one instance should not be shared by concurrent sales.
 */
public class VendaDao extends GenericDAO {

    /**
     * Scratch reference only: getVendaProdutosVendidos and getVendaDetMenuVenda overwrite it for
     * each row they read, and no method reads a value left in it by an earlier call.
     */
    private Produto_2 produto = null;
    private Estoque_2 estoque = new Estoque_2();
    private ClienteDao clienteDao = new ClienteDao();
    private EstoqueDao estoqueDao = new EstoqueDao();
    private LoteDao loteDao = new LoteDao();
    private LoteDet loteDet = new LoteDet();
    private RecebimentoDao recebimentoDao = new RecebimentoDao();
    private FidelidadeDao fidelidadeDao = new FidelidadeDao();
    private DrateNorDao drateNorDao = new DrateNorDao();
    private DrateNorDet drateNorDet = new DrateNorDet();
    private ExpedicaoProd expedicaoProd = new ExpedicaoProd();
    private ExpedicaoDao expedicaoDao = new ExpedicaoDao();
    private PagamentoDao pagamentoDao = new PagamentoDao();
    private Receber_2 receber = new Receber_2();
    private ReceberDao receberDao = new ReceberDao();
    private VoucherDao voucherDao = new VoucherDao();
    private ProdutoDao produtoDao = new ProdutoDao();
    private EmpresaDao empresaDao = new EmpresaDao();
    private SyteBexDao syteBexDao = new SyteBexDao();

    /**
     * Writes only the venda header, with the same 27 columns as inserivenda, inside its own commit
     * or rollback, and then sets the new id on the object; it adds no items, payments or stock
     * effects. Callers that also need the items call inserirVendaDetCanceladaTela afterwards,
     * which reads venda.getId() and so depends on this method having run first.
     */
    public void inseriVendaCanceladaTela(Venda_2 venda) throws Exception {
        Connection com = getConnection();
        // Autocommit is switched off so the insert and the id lookup are committed together; on
        // failure the insert is rolled back and the error is rethrown with a message prefix, and
        // the finally block restores autocommit whether or not the commit happened.
        com.setAutoCommit(false);
        try {
            PreparedStatement stmt = getConnection().prepareStatement("insert into venda (id_balcao,id_os,id_gourmet,id_dorvonex,id_cliente,"
                    + "id_usuario,id_caixa,id_empresa,id_operador,id_usuariocancel,id_sytebex,status,data_hora,datahora_cancelamento,emissor,nf,nfce,coo,total,valor_desconto,"
                    + "valor_acrescimo,sub_total,total_custo,total_cmv,valor_recadado,valor_troco,obs) "
                    + "values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
            stmt.setInt(1, venda.getId_balcao());
            stmt.setInt(2, venda.getId_os());
            stmt.setInt(3, venda.getId_gourmet());
            stmt.setInt(4, venda.getId_dorvonex());
            stmt.setInt(5, venda.getId_cliente());
            stmt.setInt(6, venda.getId_usuario());
            stmt.setInt(7, venda.getId_caixa());
            stmt.setInt(8, venda.getId_empresa());
            stmt.setInt(9, venda.getId_operador());
            stmt.setInt(10, venda.getId_usuariocancel());
            stmt.setInt(11, venda.getId_sytebex());
            stmt.setString(12, venda.getStatus());
            stmt.setString(13, venda.getData_hora());
            stmt.setString(14, venda.getDatahora_cancelamento());
            stmt.setString(15, venda.getEmissor());
            stmt.setString(16, venda.getNf());
            stmt.setString(17, venda.getNfce());
            stmt.setString(18, venda.getCoo());
            stmt.setDouble(19, venda.getTotal());
            stmt.setDouble(20, venda.getValor_desconto());
            stmt.setDouble(21, venda.getValor_acrescimo());
            stmt.setDouble(22, venda.getSub_total());
            stmt.setDouble(23, venda.getTotal_custo());
            stmt.setDouble(24, venda.getTotal_cmv());
            stmt.setDouble(25, venda.getValor_recadado());
            stmt.setDouble(26, venda.getValor_troco());
            stmt.setString(27, venda.getObs());
            stmt.execute();
            stmt.close();
            // The id is stored on the caller's Venda_2 before the commit; if the commit then
            // throws, the object keeps that id even though the row was rolled back.
            venda.setId(Funcoes.getUltimoId());
            com.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
            com.rollback();
            throw new Exception("ROLLBACK ATIVADO, ESTAR VENDA SERÁ DESFEITA\n" + ex.getMessage());
        } finally {
            com.setAutoCommit(true);
        }
    }

    /**
     * Inserts each item with the same 21 columns as inserirVendaDet and ties every row to
     * venda.getId(), so venda must already carry the id set by inseriVendaCanceladaTela. It
     * handles no commit or rollback itself and stops at the first row that throws; an empty list
     * writes nothing.
     */
    public void inserirVendaDetCanceladaTela(Venda_2 venda, ArrayList<VendaDet> lista) throws Exception {
        for (VendaDet vendaDet : lista) {
            PreparedStatement stmt = getConnection().prepareStatement("insert into vendaDet (id_venda,id_localestoque,"
                    + "id_produto,id_lote,id_usuario,item,preco,preco_custo,quantidade,quantidade_embalagem,quantidade_devolvida,total,desc_forma,desconto,valor_desconto,acre_forma,acrescimo,valor_acrescimo,sub_total,status,tipo_preco) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
            stmt.setInt(1, venda.getId());
            stmt.setInt(2, vendaDet.getId_localestoque());
            stmt.setInt(3, vendaDet.getId_produto());
            stmt.setInt(4, vendaDet.getId_lote());
            stmt.setInt(5, vendaDet.getId_usuario());
            stmt.setString(6, vendaDet.getItem());
            stmt.setDouble(7, vendaDet.getPreco());
            stmt.setDouble(8, vendaDet.getPreco_custo());
            stmt.setDouble(9, vendaDet.getQuantidade());
            stmt.setDouble(10, vendaDet.getQuantidade_embalagem());
            stmt.setDouble(11, vendaDet.getQuantidade_devolvida());
            stmt.setDouble(12, vendaDet.getTotal());
            stmt.setString(13, vendaDet.getDesc_forma());
            stmt.setDouble(14, vendaDet.getDesconto());
            stmt.setDouble(15, vendaDet.getValor_desconto());
            stmt.setString(16, vendaDet.getAcre_forma());
            stmt.setDouble(17, vendaDet.getAcrescimo());
            stmt.setDouble(18, vendaDet.getValor_acrescimo());
            stmt.setDouble(19, vendaDet.getSub_total());
            stmt.setString(20, vendaDet.getStatus());
            stmt.setString(21, vendaDet.getTipo_preco());
            stmt.execute();
            stmt.close();
        }
    }

    /**
     * inserivenda must stay first, because the steps that link rows to the sale read
     * venda.getId(). inseriRecebimento must come before inseriCartao, which stores the r.getId()
     * values that inseriRecebimento sets on each recebimento.
     */
    public void inserirVenda(Venda_2 venda, ArrayList<VendaDet> lista, ArrayList<Recebimento_2> listaRecebimentos) throws Exception {
        Connection com = getConnection();
        // With autocommit off, the helper writes below are meant to land in one commit. An
        // exception from any step is printed and rolled back, then rethrown as a new Exception
        // whose message is the rollback notice followed by the original message; the original
        // exception is not attached as its cause.
        com.setAutoCommit(false);
        try {
            inserivenda(venda);
            inserirVendaDet(venda, lista);
            // Loyalty runs before inseriRecebimento, so at this point the Recebimento_2 objects
            // have no id_controle, data_hora or id set yet; inseriFidelidade reads only their
            // id_pagamento and valor.
            inseriFidelidade(venda, listaRecebimentos);
            inseriRecebimento(venda, listaRecebimentos);
            inseriContasReceber(venda, listaRecebimentos);
            inseriCartaDeCredito(venda, listaRecebimentos);
            inseriCartao(venda, listaRecebimentos);
            inseriLote(venda, lista);
            inseriFPopular(venda);
            inseriPBM(venda);
            inseriVoucher(venda);
            inseriEstoque(venda, lista);
            inseriBaixaEstoque(venda, lista);
            inseriBaixaBalcaoSb(venda);
            inseriBaixaOS(venda);
            inseriBaixaMelviRix(venda);
            inseriBaixaBalcao(venda);
            inseriExpedicao(venda, lista);
            com.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
            com.rollback();
            throw new Exception("ROLLBACK ATIVADO, ESTA VENDA SERÁ DESFEITA\n" + ex.getMessage());
        } finally {
            com.setAutoCommit(true);
        }
    }

    /**
     * Inserts the venda header from the object's fields and then copies Funcoes.getUltimoId() into
     * venda.setId; the later steps that write rows linked to the sale key them by that id. The
     * status, data_hora and cliente on the same object are also reused downstream as movement
     * types, timestamps and descriptions.
     */
    public void inserivenda(Venda_2 venda) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("insert into venda (id_balcao,id_os,id_gourmet,"
                + "id_dorvonex,id_cliente,id_usuario,id_caixa,id_empresa,id_operador,id_usuariocancel,id_sytebex,"
                + "status,data_hora,datahora_cancelamento,emissor,nf,nfce,coo,total,valor_desconto,valor_acrescimo,sub_total,"
                + "total_custo,total_cmv,valor_recadado,valor_troco,obs) values "
                + "( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
        stmt.setInt(1, venda.getId_balcao());
        stmt.setInt(2, venda.getId_os());
        stmt.setInt(3, venda.getId_gourmet());
        stmt.setInt(4, venda.getId_dorvonex());
        stmt.setInt(5, venda.getId_cliente());
        stmt.setInt(6, venda.getId_usuario());
        stmt.setInt(7, venda.getId_caixa());
        stmt.setInt(8, venda.getId_empresa());
        stmt.setInt(9, venda.getId_operador());
        stmt.setInt(10, venda.getId_usuariocancel());
        stmt.setInt(11, venda.getId_sytebex());
        stmt.setString(12, venda.getStatus());
        stmt.setString(13, venda.getData_hora());
        stmt.setString(14, venda.getDatahora_cancelamento());
        stmt.setString(15, venda.getEmissor());
        stmt.setString(16, venda.getNf());
        stmt.setString(17, venda.getNfce());
        stmt.setString(18, venda.getCoo());
        stmt.setDouble(19, venda.getTotal());
        stmt.setDouble(20, venda.getValor_desconto());
        stmt.setDouble(21, venda.getValor_acrescimo());
        stmt.setDouble(22, venda.getSub_total());
        stmt.setDouble(23, venda.getTotal_custo());
        stmt.setDouble(24, venda.getTotal_cmv());
        stmt.setDouble(25, venda.getValor_recadado());
        stmt.setDouble(26, venda.getValor_troco());
        stmt.setString(27, venda.getObs());
        stmt.execute();
        stmt.close();
        venda.setId(Funcoes.getUltimoId());
    }

    /**
     * Writes one logical stock movement for each item whose status is not CL (compared ignoring
     * case). Each movement has operacao S, the sale status as tipo, the SyteBex name as
     * descricao_tipo and the cliente name as descricao, so venda.getSyteBex() and
     * venda.getCliente() must be filled before inserirVenda runs. A fresh Estoque_2 per item keeps
     * one item's values out of the next.
     */
    private void inseriEstoque(Venda_2 venda, ArrayList<VendaDet> lista) throws Exception {
        for (VendaDet vd : lista) {
            if (vd.getStatus().equalsIgnoreCase("CL") == false) {
                estoque = new Estoque_2();
                estoque.setId_controle(venda.getId());
                estoque.setId_empresa(venda.getId_empresa());
                estoque.setId_localestoque(vd.getId_localestoque());
                estoque.setId_sytebex(venda.getId_sytebex());
                estoque.setId_produto(vd.getId_produto());
                estoque.setId_lote(vd.getId_lote());
                estoque.setOperacao("S");
                estoque.setQuantidade(vd.getQuantidade());
                estoque.setTipo(venda.getStatus());
                estoque.setDescricao_tipo(venda.getSyteBex().getNome());
                estoque.setDescricao(venda.getCliente().getNome());
                estoque.setData_hora(venda.getData_hora());
                estoqueDao.inserir(estoque);
            }
        }
    }

    /**
     * Only items that are not CL and carry a non-zero id_lote touch lots. A LoteDet entry is
     * written first, then ajustaLote with "-" applies the same quantity to the lot. The motivo
     * joins status and id; for example, status VN and id 120 give "VENDA, CODIGO: VN-120".
     */
    private void inseriLote(Venda_2 venda, ArrayList<VendaDet> lista) throws Exception {
        for (VendaDet vd : lista) {
            // insere o LOTE VENDA
            if (vd.getStatus().equalsIgnoreCase("CL") == false && vd.getId_lote() != 0) {
                loteDet = new LoteDet();
                loteDet.setId_lote(vd.getId_lote());
                loteDet.setQuantidade(vd.getQuantidade());
                loteDet.setId_usuario(venda.getId_usuario());
                loteDet.setData_hora(venda.getData_hora());
                loteDet.setTipo(venda.getStatus());
                loteDet.setMotivo("VENDA, CODIGO: " + venda.getStatus() + "-" + venda.getId());
                loteDao.inserirLoteDet(loteDet);
                loteDao.ajustaLote("-", loteDet);
            }
        }
    }

    /**
     * Turns each recebimento into receivable rows of tipo FV. When numero_parcelas is "0", one row
     * is written, due on the sale date, with status CR and valor_rec equal to the paid amount,
     * except for id_pagamento 4, where valor_rec is 0.00. Otherwise the amount is split evenly
     * over n rows whose due dates move forward by the Pagamento's dias each time. For example,
     * valor 90.00 with 3 parcelas and dias "30" gives three rows of 30.00, labelled 1/3, 2/3 and
     * 3/3, due 30, 60 and 90 days after the sale date.
     */
    private void inseriContasReceber(Venda_2 venda, ArrayList<Recebimento_2> listaRecebimento) throws Exception {
        for (Recebimento_2 recebimento : listaRecebimento) {
            receber = new Receber_2();
            receber.setId_cliente(venda.getId_cliente());
            receber.setId_empresa(venda.getId_empresa());
            receber.setId_usuario(venda.getId_usuario());
            receber.setId_operador(venda.getId_operador());
            receber.setId_convenio(recebimento.getId_convenio());
            // id_planocontas comes from the global CyroDor_2 config and not from the payment, so
            // all receivables written here share that sales plan account.
            receber.setId_planocontas(CyroDor_2.getConfig().getFinanceiro_id_pc_vendas());
            receber.setId_talbevex(recebimento.getPagamento().getId_talbevex());
            receber.setEmissao(venda.getData_hora());
            receber.setLancamento(venda.getData_hora());
            receber.setTipo("FV");
            // The count is compared as text: only the string "0" takes the single-row path. Any
            // other value goes to Integer.parseInt below, where non-numeric text throws
            // NumberFormatException and, inside inserirVenda, rolls the whole sale back.
            if (recebimento.getNumero_parcelas().equalsIgnoreCase("0") == true) {
                receber.setData_rec(venda.getData_hora());
                receber.setVencimento(venda.getData_hora());
                receber.setId_pagamento(recebimento.getId_pagamento());
                receber.setValor_original(recebimento.getValor());
                receber.setValor_rec(recebimento.getValor());
                receber.setParcela("1/1");
                receber.setStatus("CR");
                receber.setDocumento(venda.getId() + "");
                if (recebimento.getId_pagamento() == 4) {
                    receber.setValor_rec(0.00);
                }
                receberDao.inserir(receber);
            } else {
                int n_parcela = Integer.parseInt(recebimento.getNumero_parcelas());
                int dias = 0;
                for (int j = 1; j <= n_parcela; j++) {
                    // data_hora must start with a yyyy-MM-dd date followed by a space. The date
                    // part is split on "-", and the month is reduced by 1 because Calendar months
                    // start at 0. A fresh Calendar is built from the sale date in each iteration
                    // and the running dias total is added to it, so with a fixed dias, parcel j
                    // falls j times dias days after the sale; the yyyy-MM-dd format drops the
                    // current time of day that Calendar.getInstance carried.
                    String[] split = venda.getData_hora().split(" ")[0].toString().split("-");
                    Calendar agora = Calendar.getInstance();
                    agora.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
                    Pagamento_2 pagamento = pagamentoDao.getPagamento(recebimento.getId_pagamento());
                    dias = dias + Integer.parseInt(pagamento.getDias());
                    agora.add(Calendar.DAY_OF_YEAR, dias);
                    receber.setVencimento(new SimpleDateFormat("yyyy-MM-dd").format(agora.getTime()));
                    receber.setId_pagamento(recebimento.getId_pagamento());
                    // Plain division with no rounding: 100.00 over 3 parcelas stores 33.333... in
                    // each row, so the parcels add back up to the original only within
                    // floating-point error.
                    receber.setValor_original(recebimento.getValor() / n_parcela);
                    receber.setParcela(j + "/" + n_parcela);
                    receber.setStatus("CA");
                    receber.setDocumento(venda.getId() + "");
                    // Only the exact text "00" marks the parcel as received on the spot, with
                    // status CR and data_rec and valor_rec set; any other dias leaves the row at
                    // CA, even one that adds no days.
                    if (pagamento.getDias().equalsIgnoreCase("00")) {
                        receber.setData_rec(venda.getData_hora().split(" ")[0]);
                        receber.setValor_rec(recebimento.getValor() / n_parcela);
                        receber.setStatus("CR");
                    }
                    receberDao.inserir(receber);
                }
            }
        }
    }

    /**
     * Changes the caller's Recebimento_2 objects: each gets the sale id as id_controle, the sale
     * timestamp and, after its insert, its own generated id. inseriCartao relies on that id, and
     * the caller's list keeps these values after inserirVenda returns, even when a later step
     * rolls back.
     */
    private void inseriRecebimento(Venda_2 venda, ArrayList<Recebimento_2> listaRecebimentos) throws Exception {
        for (Recebimento_2 r : listaRecebimentos) {
            r.setId_controle(venda.getId());
            r.setData_hora(venda.getData_hora());
            recebimentoDao.inserir(r);
            r.setId(Funcoes.getUltimoId());
        }
    }

    /**
     * Links the fpop record to this sale only when its return code is an accepted confirmation,
     * "00R" or "01R". Any other code, or a missing object, is ignored.
     */
    private void inseriFPopular(Venda_2 venda) throws Exception {
        if (venda.getfPop() != null && venda.getfPop().getCodigo_retornocom() != null && (venda.getfPop().getCodigo_retornocom().equals("00R") || venda.getfPop().getCodigo_retornocom().equals("01R"))) {
            PreparedStatement stmt = getConnection().prepareStatement("update fpop set id_venda = ? where id = ?;");
            stmt.setInt(1, venda.getId());
            stmt.setInt(2, venda.getfPop().getId());
            stmt.executeUpdate();
            stmt.close();
        }
    }

    /**
     * When a PBM sale is attached, writes one pbmVenda header keyed to this venda, taking nfce
     * from the venda and not from pbmVenda. It then writes one pbmVendaDet per detail, keyed to
     * the header id from Funcoes.getUltimoId(), which must be read before the loop because every
     * detail row points to it. An attached PBM with an empty detail list writes only the header; a
     * null getPbmVenda() writes nothing.
     */
    private void inseriPBM(Venda_2 venda) throws Exception {
        if (venda.getPbmVenda() != null) {
            PbmVenda pbmVenda = venda.getPbmVenda();
            String sql = "insert into pbmVenda (id_empresa,id_venda,id_cliente,id_usuario,id_usuarioestorno,pbm,"
                    + "nfce,controle,nsu,data_hora,datahora_estorno,status_codigo,codigo_autorizacao,terminal,lote,status_mensagem,"
                    + "total,total_pbm,subtotal,cupom,arquivo) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
            PreparedStatement stmt = getConnection().prepareStatement(sql);
            // id_empresa,id_venda,id_cliente,id_usuario,id_usuarioestorno,pbm
            stmt.setInt(1, pbmVenda.getId_empresa());
            stmt.setInt(2, venda.getId());
            stmt.setInt(3, pbmVenda.getId_cliente());
            stmt.setInt(4, pbmVenda.getId_usuario());
            stmt.setInt(5, pbmVenda.getId_usuarioestorno());
            stmt.setString(6, pbmVenda.getPbm());
            // nfce,controle,nsu,data_hora,datahora_estorno,status_codigo,codigo_autorizacao
            stmt.setString(7, venda.getNfce());
            stmt.setInt(8, pbmVenda.getControle());
            stmt.setString(9, pbmVenda.getNsu());
            stmt.setString(10, pbmVenda.getData_hora());
            stmt.setString(11, pbmVenda.getDatahora_estorno());
            stmt.setString(12, pbmVenda.getStatus_codigo());
            stmt.setString(13, pbmVenda.getCodigo_autorizacao());
            // terminal,lote,status_mensagem,total
            stmt.setString(14, pbmVenda.getTerminal());
            stmt.setString(15, pbmVenda.getLote());
            stmt.setString(16, pbmVenda.getStatus_mensagem());
            stmt.setDouble(17, pbmVenda.getTotal());
            // total_pbm,subtotal,cupom,arquivo
            stmt.setDouble(18, pbmVenda.getTotal_pbm());
            stmt.setDouble(19, pbmVenda.getSubtotal());
            stmt.setString(20, pbmVenda.getCupom());
            stmt.setString(21, pbmVenda.getArquivo());

            stmt.execute();
            stmt.close();

            // The new header id is also written back to the caller's PbmVenda object.
            pbmVenda.setId(Funcoes.getUltimoId());
            ArrayList<PbmVendaDet> lista = venda.getPbmVenda().getLista();

            for (PbmVendaDet pbmVendaDet : lista) {
                sql = "insert into pbmVendaDet (id_pbmVenda,id_produto,codigo_barras,quantidade_aprovada,preco_custo,"
                        + "preco_bruto,preco_liquido,total,desconto,desconto_valor,subtotal,subsidio,status_codigo) values "
                        + "( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
                stmt = getConnection().prepareStatement(sql);
                stmt.setInt(1, pbmVenda.getId());
                stmt.setInt(2, pbmVendaDet.getId_produto());
                stmt.setString(3, pbmVendaDet.getCodigo_barras());
                stmt.setDouble(4, pbmVendaDet.getQuantidade_aprovada());
                stmt.setDouble(5, pbmVendaDet.getPreco_custo());
                stmt.setDouble(6, pbmVendaDet.getPreco_bruto());
                stmt.setDouble(7, pbmVendaDet.getPreco_liquido());
                stmt.setDouble(8, pbmVendaDet.getTotal());
                stmt.setDouble(9, pbmVendaDet.getDesconto());
                stmt.setDouble(10, pbmVendaDet.getDesconto_valor());
                stmt.setDouble(11, pbmVendaDet.getSubtotal());
                stmt.setDouble(12, pbmVendaDet.getSubsidio());
                stmt.setString(13, pbmVendaDet.getStatus_codigo());
                stmt.execute();
                stmt.close();
            }
        }
    }

    /**
     * Runs only when the config flag fidelidade_ativo is exactly "SIM" and the cliente's id is
     * above 2. Each recebimento with id_pagamento 50 becomes a DEBITO row with its own value.
     * Every other recebimento adds to total unless its Pagamento has pode_vercredito "S". A single
     * CREDITO row then gets Funcoes.descontoANBT(total, fidelidade_percentual). For example, 80.00
     * paid in a counted form plus 20.00 under id 50 gives a 20.00 DEBITO and a CREDITO computed
     * from 80.00.
     */
    private void inseriFidelidade(Venda_2 venda, ArrayList<Recebimento_2> listaRecebimentos) throws Exception {
        if (CyroDor_2.getConfig().getFidelidade_ativo().equals("SIM") && venda.getCliente().getId() > 2) {
            double total = 0.00;
            for (Recebimento_2 r : listaRecebimentos) {
                Pagamento_2 pagamento = pagamentoDao.getPagamento(r.getId_pagamento());
                if (r.getId_pagamento() == 50) {
                    Fidelidade_2 fidelidade = new Fidelidade_2();
                    fidelidade.setId_venda(venda.getId());
                    fidelidade.setNatureza("VENDAS" + " (" + venda.getId() + ")");
                    fidelidade.setOperacao("DEBITO");
                    fidelidade.setCpf(venda.getCliente().getCpf_cnpj());
                    fidelidade.setData_hora(venda.getData_hora());
                    fidelidade.setId_cliente(venda.getId_cliente());
                    fidelidade.setValor(r.getValor());
                    fidelidade.setStatus("OK");
                    fidelidadeDao.inserir(fidelidade);
                } else {
                    if (pagamento.getPode_vercredito().equals("S")) {
                    } else {
                        total = total + r.getValor();
                    }
                }
            }
            // A sale paid only under id 50, or only in forms with pode_vercredito "S", leaves
            // total at 0.00 and writes no CREDITO row.
            if (total > 0.00) {
                Fidelidade_2 fidelidade = new Fidelidade_2();
                fidelidade.setId_venda(venda.getId());
                fidelidade.setNatureza("VENDAS" + " (" + venda.getId() + ")");
                fidelidade.setOperacao("CREDITO");
                fidelidade.setCpf(venda.getCliente().getCpf_cnpj());
                fidelidade.setData_hora(venda.getData_hora());
                fidelidade.setId_cliente(venda.getId_cliente());
                // valor mínimo de crédito é 0.01
                fidelidade.setValor(Funcoes.descontoANBT(total, CyroDor_2.getConfig().getFidelidade_percentual()) == 0.0 ? 0.01
                        : Funcoes.descontoANBT(total, CyroDor_2.getConfig().getFidelidade_percentual()));
                fidelidade.setStatus("OK");
                fidelidadeDao.inserir(fidelidade);
            }
        }
    }

    /**
     * For each non-CL item, first tries alteraEstoqueSaldoMenos on the saldo row for that empresa,
     * localestoque and produto; any result other than 1 sends the same EstoqueSaldo to
     * inserirEstoqueSaldoMenos. This physical balance write is separate from the movement row
     * written by inseriEstoque, and both run for each counted item.
     */
    private void inseriBaixaEstoque(Venda_2 venda, ArrayList<VendaDet> lista) throws Exception {
        for (VendaDet vd : lista) {
            if (vd.getStatus().equalsIgnoreCase("CL") == false) {
                // Insere movimento estoque Saldo
                EstoqueSaldo estoqueSaldo = new EstoqueSaldo();
                estoqueSaldo.setId_empresa(venda.getId_empresa());
                estoqueSaldo.setId_localestoque(vd.getId_localestoque());
                estoqueSaldo.setId_produto(vd.getId_produto());
                estoqueSaldo.setQuantidade(vd.getQuantidade());
                estoqueSaldo.setDatahora_alteracao(venda.getData_hora());
                int resultado = estoqueDao.alteraEstoqueSaldoMenos(estoqueSaldo);
                if (resultado == 1) {
                } else {
                    estoqueDao.inserirEstoqueSaldoMenos(estoqueSaldo);
                }
            }
        }
    }

    /**
     * Runs only when balcao_controle_sexta_bolsa is "SIM". It sets status LIVRE on the balcaosb
     * row that the balcao with the sale's id_balcao points to through id_balcaosb; the join
     * reaches a row only when such a balcao exists and is linked.
     */
    private void inseriBaixaBalcaoSb(Venda_2 venda) throws Exception {
        if (CyroDor_2.getConfig().getBalcao_controle_sexta_bolsa().equals("SIM")) {
            String sql = "update balcao b inner join balcaosb bsb on b.id_balcaosb = bsb.id set bsb.status = ? where b.id = ?;";
            PreparedStatement stmt = getConnection().prepareStatement(sql);
            stmt.setString(1, "LIVRE");
            stmt.setInt(2, venda.getId_balcao());
            stmt.executeUpdate();
            stmt.close();
        }
    }

    /**
     * Only a sale with a non-zero id_os closes an OS: its status becomes FINALIZADA, and
     * datahora_termino takes the sale timestamp.
     */
    private void inseriBaixaOS(Venda_2 venda) throws Exception {
        if (venda.getId_os() != 0) {
            String sql = "update os set status = ?, datahora_termino = ? where id = ?;";
            PreparedStatement stmt = getConnection().prepareStatement(sql);
            stmt.setString(1, "FINALIZADA");
            stmt.setString(2, venda.getData_hora());
            stmt.setInt(3, venda.getId_os());
            stmt.executeUpdate();
            stmt.close();
        }
    }

    /**
     * For a non-zero id_gourmet, two updates run in order. The gourmet row gets the closing time
     * and FECHADO, then the melvirix row it references through id_melvirix is set to LIVRE. The
     * second update finds that row through the gourmet id, so it does not depend on anything the
     * first update changed.
     */
    private void inseriBaixaMelviRix(Venda_2 venda) throws Exception {
        if (venda.getId_gourmet() != 0) {
            PreparedStatement stmt = getConnection().prepareStatement("update gourmet set datahora_fechamento = ?, status = ? where id = '" + venda.getId_gourmet() + "' ;");
            stmt.setString(1, venda.getData_hora());
            stmt.setString(2, "FECHADO");
            stmt.executeUpdate();
            stmt.close();
            stmt = getConnection().prepareStatement("update gourmet g inner join melvirix c on g.id_melvirix = c.id set c.status = ? where g.id = '" + venda.getId_gourmet() + "'");
            stmt.setString(1, "LIVRE");
            stmt.executeUpdate();
            stmt.close();
        }
    }

    /**
     * Writes one vendaDet row per item, including CL items, each keyed to venda.getId(), which
     * inserivenda must have set. The other per-item steps skip CL items, so a CL item is recorded
     * but moves no stock, lot or expedition.
     */
    public void inserirVendaDet(Venda_2 venda, ArrayList<VendaDet> lista) throws Exception {
        for (VendaDet vendaDet : lista) {
            PreparedStatement stmt = getConnection().prepareStatement("insert into vendaDet (id_venda,id_localestoque,"
                    + "id_produto,id_lote,id_usuario,item,preco,preco_custo,quantidade,quantidade_embalagem,quantidade_devolvida,"
                    + "total,desc_forma,desconto,valor_desconto,acre_forma,acrescimo,valor_acrescimo,sub_total,status,tipo_preco) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
            stmt.setInt(1, venda.getId());
            stmt.setInt(2, vendaDet.getId_localestoque());
            stmt.setInt(3, vendaDet.getId_produto());
            stmt.setInt(4, vendaDet.getId_lote());
            stmt.setInt(5, vendaDet.getId_usuario());
            stmt.setString(6, vendaDet.getItem());
            stmt.setDouble(7, vendaDet.getPreco());
            stmt.setDouble(8, vendaDet.getPreco_custo());
            stmt.setDouble(9, vendaDet.getQuantidade());
            stmt.setDouble(10, vendaDet.getQuantidade_embalagem());
            stmt.setDouble(11, vendaDet.getQuantidade_devolvida());
            stmt.setDouble(12, vendaDet.getTotal());
            stmt.setString(13, vendaDet.getDesc_forma());
            stmt.setDouble(14, vendaDet.getDesconto());
            stmt.setDouble(15, vendaDet.getValor_desconto());
            stmt.setString(16, vendaDet.getAcre_forma());
            stmt.setDouble(17, vendaDet.getAcrescimo());
            stmt.setDouble(18, vendaDet.getValor_acrescimo());
            stmt.setDouble(19, vendaDet.getSub_total());
            stmt.setString(20, vendaDet.getStatus());
            stmt.setString(21, vendaDet.getTipo_preco());
            stmt.execute();
            stmt.close();
        }
    }

    /**
     * Each recebimento with id_pagamento 4 becomes a D operation in DrateNor: a detail row for the
     * recebimento's id_dratenor with the paid value, then inseriDebitoDrateNor with the same
     * object. cancelaVenda reverses these by reading the recebimento rows with id_pagamento 4 and
     * writing C operations.
     */
    private void inseriCartaDeCredito(Venda_2 venda, ArrayList<Recebimento_2> listaRecebimentos) throws Exception {
        for (Recebimento_2 r : listaRecebimentos) {
            if (r.getId_pagamento() == 4) {
                drateNorDet = new DrateNorDet();
                drateNorDet.setId_controle(venda.getId());
                drateNorDet.setId_drateNor(r.getId_dratenor());
                drateNorDet.setData_hora(venda.getData_hora());
                drateNorDet.setOperacao("D");
                drateNorDet.setValor(r.getValor());
                drateNorDet.setTipo(venda.getStatus());
                drateNorDet.setDescricao_tipo("VENDAS NO PDV" + " (" + venda.getStatus() + ")");
                drateNorDet.setDescricao(venda.getCliente().getNome());
                drateNorDao.inserirDet(drateNorDet);
                drateNorDao.inseriDebitoDrateNor(drateNorDet);
            }
        }
    }

    /**
     * Runs only when pdv_cotrole_entrega_modo equals "Expedicao" exactly, case included. Each
     * non-CL item becomes an ExpedicaoProd in status ABERTO whose saldo starts equal to the sold
     * quantity; for example, 4 units sold give quantidade 4 and saldo 4.
     */
    private void inseriExpedicao(Venda_2 venda, ArrayList<VendaDet> lista) throws Exception {
        if (CyroDor_2.getConfig().getPdv_cotrole_entrega_modo().equals("Expedicao")) {
            for (VendaDet vd : lista) {
                if (vd.getStatus().equalsIgnoreCase("CL") == false) {
                    expedicaoProd = new ExpedicaoProd();
                    expedicaoProd.setId_empresa(venda.getId_empresa());
                    expedicaoProd.setId_venda(venda.getId());
                    expedicaoProd.setId_produto(vd.getId_produto());
                    expedicaoProd.setId_lote(vd.getId_lote());
                    expedicaoProd.setQuantidade(vd.getQuantidade());
                    expedicaoProd.setSaldo(vd.getQuantidade());
                    expedicaoProd.setStatus("ABERTO");
                    expedicaoDao.expedicaoProd(expedicaoProd);
                }
            }
        }
    }

    /**
     * Each qualifying recebimento gets a vendacartao row linked to its id, so inseriRecebimento
     * must have run first. The bandeira and operadora names are looked up from their codes through
     * TefFuncoes, the gerenciador comes from the PDV config, and the receipt date is converted
     * with Funcoes.formataDataUSA. Recebimentos without a TefObj are skipped.
     */
    private void inseriCartao(Venda_2 venda, ArrayList<Recebimento_2> listaRecebimentos) throws Exception {
        for (Recebimento_2 r : listaRecebimentos) {
            // Verifica se o recebimento é gerenciado pelo TEF, e se foi concluido com sucesso.
            if (r.getTefObj() != null && r.getTefObj().getStatus().equals("0")) {
                VendaCartao vendaCartao = new VendaCartao();
                vendaCartao.setId_empresa(venda.getId_empresa());
                vendaCartao.setId_recebimento(r.getId());
                vendaCartao.setId_venda(venda.getId());
                vendaCartao.setGerenciador_padrao(CyroDor_2.getConfigPdv().getTef_tipo());
                vendaCartao.setNsu(r.getTefObj().getNsu());
                vendaCartao.setDocumento_fiscal(r.getTefObj().getDocumentoFiscal());
                vendaCartao.setQtde_parcela(r.getTefObj().getQuantidadeParcela());
                vendaCartao.setNome_produto(r.getTefObj().getRedeAdquirente());
                vendaCartao.setCodigo_bandeira(r.getTefObj().getCodigoBandeira());
                vendaCartao.setNome_bandeira(TefFuncoes.getBandeiraNome(r.getTefObj().getCodigoBandeira()));
                vendaCartao.setNome_bandeiraadm(r.getTefObj().getBandeiraAdmCartao());
                vendaCartao.setCodigo_operadora(r.getTefObj().getCodigoOperadora());
                vendaCartao.setNome_operadora(TefFuncoes.getOperadoraNome(r.getTefObj().getCodigoOperadora()));
                vendaCartao.setCodigo_transacao(r.getTefObj().getCodigoTransacao());
                vendaCartao.setTipo_parcelamento(r.getTefObj().getTipoParcelamento());
                vendaCartao.setCodigo_autorizacaotransacao(r.getTefObj().getCodigoAutorizacaoTransacao());
                vendaCartao.setData_transacao(Funcoes.formataDataUSA(r.getTefObj().getDataNoComprovante()));
                vendaCartao.setHora_transacao(r.getTefObj().getHoraNoComprovante());
                vendaCartao.setValor(r.getValor());
                PreparedStatement stmt = getConnection().prepareStatement("insert into vendacartao "
                        + "(id_empresa,id_recebimento,id_venda,gerenciador_padrao,data_transacao,hora_transacao,documento_fiscal,codigo_operadora,"
                        + "nome_operadora,codigo_bandeira,nome_bandeira,nome_bandeiraadm,codigo_transacao,tipo_parcelamento,codigo_autorizacaotransacao,nome_produto,qtde_parcela,valor,nsu) "
                        + "values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
                stmt.setInt(1, vendaCartao.getId_empresa());
                stmt.setInt(2, vendaCartao.getId_recebimento());
                stmt.setInt(3, vendaCartao.getId_venda());
                stmt.setString(4, vendaCartao.getGerenciador_padrao());
                stmt.setString(5, vendaCartao.getData_transacao());
                stmt.setString(6, vendaCartao.getHora_transacao());
                stmt.setString(7, vendaCartao.getDocumento_fiscal());
                stmt.setString(8, vendaCartao.getCodigo_operadora());
                stmt.setString(9, vendaCartao.getNome_operadora());
                stmt.setString(10, vendaCartao.getCodigo_bandeira());
                stmt.setString(11, vendaCartao.getNome_bandeira());
                stmt.setString(12, vendaCartao.getNome_bandeiraadm());
                stmt.setString(13, vendaCartao.getCodigo_transacao());
                stmt.setString(14, vendaCartao.getTipo_parcelamento());
                stmt.setString(15, vendaCartao.getCodigo_autorizacaotransacao());
                stmt.setString(16, vendaCartao.getNome_produto());
                stmt.setString(17, vendaCartao.getQtde_parcela());
                stmt.setDouble(18, vendaCartao.getValor());
                stmt.setString(19, vendaCartao.getNsu());
                stmt.execute();
                stmt.close();
            }
        }
    }

    /**
     * Links the attached voucher detail to the sale by setting id_venda and data_hora on the
     * caller's object before VoucherDao stores it; with no voucher, nothing is written.
     */
    private void inseriVoucher(Venda_2 venda) throws Exception {
        if (venda.getVoucherDet() != null) {
            venda.getVoucherDet().setId_venda(venda.getId());
            venda.getVoucherDet().setData_hora(venda.getData_hora());
            voucherDao.inserirVoucherDet(venda.getVoucherDet());
        }
    }

    /**
     * Public and usable on its own: a non-zero id_balcao gets status PF, and a zero id writes
     * nothing.
     */
    public void inseriBaixaBalcao(Venda_2 venda) throws Exception {
        if (venda.getId_balcao() != 0) {
            PreparedStatement stmt = getConnection().prepareStatement("update balcao set status = ? where id =  ?;");
            stmt.setString(1, "PF");
            stmt.setInt(2, venda.getId_balcao());
            stmt.executeUpdate();
            stmt.close();
        }
    }

    /**
     * Loads the full sale: the header columns, then empresa, cliente and SyteBex through their
     * DAOs, the items from getVendaDet (status OK only, each with its product), and the
     * recebimentos for this id and status. When no row matches, a new Venda_2 is returned with
     * none of these fields set by this method.
     */
    public Venda_2 getVendaC(int id) throws Exception {
        Venda_2 venda = new Venda_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from venda where id = '" + id + "'");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            venda.setId(rs.getInt("id"));
            venda.setId_balcao(rs.getInt("id_balcao"));
            venda.setId_os(rs.getInt("id_os"));
            venda.setId_gourmet(rs.getInt("id_gourmet"));
            venda.setId_dorvonex(rs.getInt("id_dorvonex"));
            venda.setId_cliente(rs.getInt("id_cliente"));
            venda.setId_usuario(rs.getInt("id_usuario"));
            venda.setId_caixa(rs.getInt("id_caixa"));
            venda.setId_empresa(rs.getInt("id_empresa"));
            venda.setId_operador(rs.getInt("id_operador"));
            venda.setId_usuariocancel(rs.getInt("id_usuariocancel"));
            venda.setId_sytebex(rs.getInt("id_sytebex"));
            venda.setStatus(rs.getString("status"));
            venda.setData_hora(rs.getString("data_hora"));
            venda.setDatahora_cancelamento(rs.getString("datahora_cancelamento"));
            venda.setEmissor(rs.getString("emissor"));
            venda.setNf(rs.getString("nf"));
            venda.setNfce(rs.getString("nfce"));
            venda.setCoo(rs.getString("coo"));
            venda.setTotal(rs.getDouble("total"));
            venda.setValor_desconto(rs.getDouble("valor_desconto"));
            venda.setValor_acrescimo(rs.getDouble("valor_acrescimo"));
            venda.setSub_total(rs.getDouble("sub_total"));
            venda.setTotal_custo(rs.getDouble("total_custo"));
            venda.setTotal_cmv(rs.getDouble("total_cmv"));
            venda.setValor_recadado(rs.getDouble("valor_recadado"));
            venda.setValor_troco(rs.getDouble("valor_troco"));
            venda.setObs(rs.getString("obs"));
            venda.setEmpresa(empresaDao.getEmpresa(venda.getId_empresa()));
            venda.setCliente(clienteDao.getCliente(venda.getId_cliente()));
            venda.setSyteBex(syteBexDao.getSyteBexPorId(venda.getId_sytebex()));
            venda.setListaDet(getVendaDet(venda.getId()));
            // Recebimentos are looked up by sale id together with the sale status, so the status
            // must be read from the row first.
            venda.setListaRecebimento(recebimentoDao.getListaRecebimentos(venda.getId(), venda.getStatus()));
        }
        rs.close();
        stmt.close();
        return venda;
    }

    /**
     * Loads the header columns plus SyteBex and cliente, but not empresa, items or recebimentos.
     * It reads in a loop, so if several rows matched, the last one would win; with no match, the
     * returned object is untouched.
     */
    public Venda_2 getVenda(int id) throws Exception {
        Venda_2 venda = new Venda_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from venda where id = '" + id + "'");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            venda.setId(rs.getInt("id"));
            venda.setId_balcao(rs.getInt("id_balcao"));
            venda.setId_os(rs.getInt("id_os"));
            venda.setId_gourmet(rs.getInt("id_gourmet"));
            venda.setId_dorvonex(rs.getInt("id_dorvonex"));
            venda.setId_cliente(rs.getInt("id_cliente"));
            venda.setId_usuario(rs.getInt("id_usuario"));
            venda.setId_caixa(rs.getInt("id_caixa"));
            venda.setId_empresa(rs.getInt("id_empresa"));
            venda.setId_operador(rs.getInt("id_operador"));
            venda.setId_usuariocancel(rs.getInt("id_usuariocancel"));
            venda.setId_sytebex(rs.getInt("id_sytebex"));
            venda.setStatus(rs.getString("status"));
            venda.setData_hora(rs.getString("data_hora"));
            venda.setDatahora_cancelamento(rs.getString("datahora_cancelamento"));
            venda.setEmissor(rs.getString("emissor"));
            venda.setNf(rs.getString("nf"));
            venda.setNfce(rs.getString("nfce"));
            venda.setCoo(rs.getString("coo"));
            venda.setTotal(rs.getDouble("total"));
            venda.setValor_desconto(rs.getDouble("valor_desconto"));
            venda.setValor_acrescimo(rs.getDouble("valor_acrescimo"));
            venda.setSub_total(rs.getDouble("sub_total"));
            venda.setTotal_custo(rs.getDouble("total_custo"));
            venda.setTotal_cmv(rs.getDouble("total_cmv"));
            venda.setValor_recadado(rs.getDouble("valor_recadado"));
            venda.setValor_troco(rs.getDouble("valor_troco"));
            venda.setObs(rs.getString("obs"));
            venda.setSyteBex(syteBexDao.getSyteBexPorId(venda.getId_sytebex()));
            venda.setCliente(clienteDao.getCliente(rs.getInt("id_cliente")));
        }
        rs.close();
        stmt.close();
        return venda;
    }

    /**
     * Header columns only, filtered by empresa as well as id, so an id that belongs to another
     * empresa returns an object with no fields set here. No related objects are loaded.
     */
    public Venda_2 getVenda(int id_empresa, int id_venda) throws Exception {
        Venda_2 venda = new Venda_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from venda where id_empresa = '" + id_empresa + "' and id = '" + id_venda + "'");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            venda.setId(rs.getInt("id"));
            venda.setId_balcao(rs.getInt("id_balcao"));
            venda.setId_os(rs.getInt("id_os"));
            venda.setId_gourmet(rs.getInt("id_gourmet"));
            venda.setId_dorvonex(rs.getInt("id_dorvonex"));
            venda.setId_cliente(rs.getInt("id_cliente"));
            venda.setId_usuario(rs.getInt("id_usuario"));
            venda.setId_caixa(rs.getInt("id_caixa"));
            venda.setId_empresa(rs.getInt("id_empresa"));
            venda.setId_operador(rs.getInt("id_operador"));
            venda.setId_usuariocancel(rs.getInt("id_usuariocancel"));
            venda.setId_sytebex(rs.getInt("id_sytebex"));
            venda.setStatus(rs.getString("status"));
            venda.setData_hora(rs.getString("data_hora"));
            venda.setDatahora_cancelamento(rs.getString("datahora_cancelamento"));
            venda.setEmissor(rs.getString("emissor"));
            venda.setNf(rs.getString("nf"));
            venda.setNfce(rs.getString("nfce"));
            venda.setCoo(rs.getString("coo"));
            venda.setTotal(rs.getDouble("total"));
            venda.setValor_desconto(rs.getDouble("valor_desconto"));
            venda.setValor_acrescimo(rs.getDouble("valor_acrescimo"));
            venda.setSub_total(rs.getDouble("sub_total"));
            venda.setTotal_custo(rs.getDouble("total_custo"));
            venda.setTotal_cmv(rs.getDouble("total_cmv"));
            venda.setValor_recadado(rs.getDouble("valor_recadado"));
            venda.setValor_troco(rs.getDouble("valor_troco"));
            venda.setObs(rs.getString("obs"));
        }
        rs.close();
        stmt.close();
        return venda;
    }

    /**
     * retorna a venda de acordo com a String Where
     *
     * @param where string para pesquisa
     * @return Venda_2
     */
    public Venda_2 getVenda(String where) throws Exception {
        Venda_2 venda = new Venda_2();
        // The argument is appended as given after "select * from venda v", so it must supply its
        // own where or join text and may use the alias v. Only the first row is read, so an order
        // by in the text decides which sale comes back.
        PreparedStatement stmt = getConnection().prepareStatement("select * from venda v " + where + " ;");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            venda.setId(rs.getInt("id"));
            venda.setId_balcao(rs.getInt("id_balcao"));
            venda.setId_os(rs.getInt("id_os"));
            venda.setId_gourmet(rs.getInt("id_gourmet"));
            venda.setId_dorvonex(rs.getInt("id_dorvonex"));
            venda.setId_cliente(rs.getInt("id_cliente"));
            venda.setId_usuario(rs.getInt("id_usuario"));
            venda.setId_caixa(rs.getInt("id_caixa"));
            venda.setId_empresa(rs.getInt("id_empresa"));
            venda.setId_operador(rs.getInt("id_operador"));
            venda.setId_usuariocancel(rs.getInt("id_usuariocancel"));
            venda.setId_sytebex(rs.getInt("id_sytebex"));
            venda.setStatus(rs.getString("status"));
            venda.setData_hora(rs.getString("data_hora"));
            venda.setDatahora_cancelamento(rs.getString("datahora_cancelamento"));
            venda.setEmissor(rs.getString("emissor"));
            venda.setNf(rs.getString("nf"));
            venda.setNfce(rs.getString("nfce"));
            venda.setCoo(rs.getString("coo"));
            venda.setTotal(rs.getDouble("total"));
            venda.setValor_desconto(rs.getDouble("valor_desconto"));
            venda.setValor_acrescimo(rs.getDouble("valor_acrescimo"));
            venda.setSub_total(rs.getDouble("sub_total"));
            venda.setTotal_custo(rs.getDouble("total_custo"));
            venda.setTotal_cmv(rs.getDouble("total_cmv"));
            venda.setValor_recadado(rs.getDouble("valor_recadado"));
            venda.setValor_troco(rs.getDouble("valor_troco"));
            venda.setObs(rs.getString("obs"));
        }
        rs.close();
        stmt.close();
        return venda;
    }

    /**
     * Pega a lista de produtos de uma determinada venda
     *
     * @param id_venda id da venda
     * @return ArrayList<VendaDet> lista de produtos
     */
    public ArrayList<VendaDet> getVendaDet(int id_venda) throws Exception {
        ArrayList<VendaDet> listaVendaDet = new ArrayList<>();
        // Only items with status OK are returned, so the CL items written by inserirVendaDet are
        // left out. Each returned item also makes its own produtoDao.getProdutoC call.
        PreparedStatement stmt = getConnection().prepareStatement("select * from vendadet where status = 'OK' and id_venda = '" + id_venda + "';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            VendaDet vendaDet = new VendaDet();
            vendaDet.setId(rs.getInt("id"));
            vendaDet.setId_venda(rs.getInt("id_venda"));
            vendaDet.setId_localestoque(rs.getInt("id_localestoque"));
            vendaDet.setId_produto(rs.getInt("id_produto"));
            vendaDet.setId_lote(rs.getInt("id_lote"));
            vendaDet.setId_usuario(rs.getInt("id_usuario"));
            vendaDet.setItem(rs.getString("item"));
            vendaDet.setPreco(rs.getDouble("preco"));
            vendaDet.setPreco_custo(rs.getDouble("preco_custo"));
            vendaDet.setQuantidade(rs.getDouble("quantidade"));
            vendaDet.setQuantidade_embalagem(rs.getDouble("quantidade_embalagem"));
            vendaDet.setQuantidade_devolvida(rs.getDouble("quantidade_devolvida"));
            vendaDet.setTotal(rs.getDouble("total"));
            vendaDet.setDesc_forma(rs.getString("desc_forma"));
            vendaDet.setDesconto(rs.getDouble("desconto"));
            vendaDet.setValor_desconto(rs.getDouble("valor_desconto"));
            vendaDet.setAcre_forma(rs.getString("acre_forma"));
            vendaDet.setAcrescimo(rs.getDouble("acrescimo"));
            vendaDet.setValor_acrescimo(rs.getDouble("valor_acrescimo"));
            vendaDet.setSub_total(rs.getDouble("sub_total"));
            vendaDet.setStatus(rs.getString("status"));
            vendaDet.setTipo_preco(rs.getString("tipo_preco"));
            vendaDet.setProduto(produtoDao.getProdutoC(vendaDet.getId_produto()));
            listaVendaDet.add(vendaDet);
        }
        rs.close();
        stmt.close();
        return listaVendaDet;
    }

    /**
     * Pega a lista de produtos vendidos de acordo com a lista de vendas
     *
     * @param ids_venda ids das vendas, separados por vírgula
     * @return ArrayList<VendaDet> lista de produtos
     */
    public ArrayList<VendaDet> getVendaProdutosVendidos(String ids_venda) throws Exception {
        ArrayList<VendaDet> listaVendaDet = new ArrayList<>();
        // Splits the comma-separated ids and builds one ? per id; for example, "12, 15,20" gives
        // "?,?,?" and binds 12, 15 and 20 after trimming. A piece that is not an integer,
        // including an empty piece from a trailing comma, throws NumberFormatException.
        String[] ids = ids_venda.split(",");
        StringBuilder marcadores = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            if (i > 0) {
                marcadores.append(",");
            }
            marcadores.append("?");
        }
        // Because of the inner joins to produto, venda and fabricante, an item whose product has
        // no matching fabricante row is not returned; only OK items are included.
        PreparedStatement stmt = getConnection().prepareStatement("select v.id id_venda,id_produto,date(v.data_hora) data,p.nome prod,f.nome fab,vd.quantidade,vd.quantidade_devolvida, vd.preco from vendadet vd inner join produto p inner join venda v inner join fabricante f on p.id_fabricante = f.id and vd.id_venda = v.id and vd.id_produto = p.id where vd.status = 'OK' and vd.id_venda in (" + marcadores + ");");
        for (int i = 0; i < ids.length; i++) {
            stmt.setInt(i + 1, Integer.parseInt(ids[i].trim()));
        }
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            VendaDet vendaDet = new VendaDet();
            // The product name goes into the Produto object that the new VendaDet already holds.
            // The item field carries the sale date from date(v.data_hora).
            produto = vendaDet.getProduto();
            produto.setNome(rs.getString("prod"));
            vendaDet.setId_venda(rs.getInt("id_venda"));
            vendaDet.setId_produto(rs.getInt("id_produto"));
            vendaDet.setItem(rs.getString("data"));
            vendaDet.setQuantidade_devolvida(rs.getDouble("quantidade_devolvida"));
            vendaDet.setQuantidade(rs.getDouble("quantidade"));
            vendaDet.setPreco(rs.getDouble("preco"));
            listaVendaDet.add(vendaDet);
        }
        rs.close();
        stmt.close();
        return listaVendaDet;
    }

    /**
     * Pesquisa as vendas para exibir no MenuVenda
     *
     * @param id_empresa empresa
     * @param id_caixa caixa
     * @param tipoVenda status da venda
     * @param emissor emissor da venda
     * @param dataHoraAbertura Data da abertura do caixa
     * @param dataHoraFechamento data/hora do fechamento do caixa
     * @return A lista de venda encontradas
     */
    public ArrayList<Venda_2> pesquisaVendasMenuVenda(int id_empresa, int id_caixa, String tipoVenda,
            String emissor, String dataHoraAbertura, String dataHoraFechamento) throws Exception {
        ArrayList<Venda_2> listaVenda = new ArrayList<>();
        // The filters begin with "and" because they are appended to the join's on clause; for
        // these inner joins that filters rows just as a where clause would. Both between bounds
        // are inclusive, and the result is the 100 matching sales with the highest ids, newest id
        // first.
        String where = "and v.id_empresa = ? and v.id_caixa = ? and v.status = ? and v.emissor = ? and v.data_hora between ? and ? ";
        String sql = "select v.nf,v.status,v.id,c.nome,c.id,v.data_hora,u.id,u.login,v.total,v.sub_total from venda v inner join cliente c inner join usuario u on v.id_cliente = c.id and v.id_usuario = u.id " + where + " order by v.id desc limit 0,100;";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1, id_empresa);
        stmt.setInt(2, id_caixa);
        stmt.setString(3, tipoVenda);
        stmt.setString(4, emissor);
        stmt.setString(5, dataHoraAbertura);
        stmt.setString(6, dataHoraFechamento);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Venda_2 venda = new Venda_2();
            // The cliente and vendedor objects already held by each new Venda_2 are filled and set
            // back on it. Only the selected columns are populated; every other field keeps the
            // Venda_2 defaults.
            Cliente_2 cliente = venda.getCliente();
            Usuario_2 vendedor = venda.getVendedor();
            venda.setNf(rs.getString("nf"));
            venda.setStatus(rs.getString("status"));
            venda.setId(rs.getInt("id"));
            venda.setData_hora(rs.getString("data_hora"));
            venda.setTotal(rs.getDouble("total"));
            venda.setSub_total(rs.getDouble("sub_total"));
            cliente.setNome(rs.getString("c.nome"));
            cliente.setId(rs.getInt("c.id"));
            vendedor.setId(rs.getInt("u.id"));
            vendedor.setLogin(rs.getString("u.login"));
            venda.setVendedor(vendedor);
            venda.setCliente(cliente);
            listaVenda.add(venda);
        }
        rs.close();
        stmt.close();
        return listaVenda;
    }

    /**
     * Retorna a lista de produto da vendaDet
     *
     * @param id_venda id da venda
     * @return lista de itens da venda com o produto preenchido
     */
    public ArrayList<VendaDet> getVendaDetMenuVenda(int id_venda) throws Exception {
        ArrayList<VendaDet> listaVendaDet = new ArrayList<>();
        // Returns light items for a menu view: only OK items, joined to produto so each carries a
        // new Produto_2 with just id, nome and codigo_barras, plus price, quantity, subtotal and
        // discount. No lot, stock location or status is read.
        String sqlVd = "select p.id,p.codigo_barras,p.nome,vd.preco,vd.quantidade,vd.sub_total,vd.valor_desconto from vendadet vd inner join produto p on vd.id_produto = p.id where vd.status = 'OK' and vd.id_venda = '" + id_venda + "';";
        PreparedStatement stmt = getConnection().prepareStatement(sqlVd);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            VendaDet vendaDet = new VendaDet();
            produto = new Produto_2();
            produto.setId(rs.getInt("p.id"));
            produto.setNome(rs.getString("p.nome"));
            produto.setCodigo_barras(rs.getString("p.codigo_barras"));
            vendaDet.setId_produto(rs.getInt("p.id"));
            vendaDet.setPreco(rs.getDouble("vd.preco"));
            vendaDet.setQuantidade(rs.getDouble("vd.quantidade"));
            vendaDet.setSub_total(rs.getDouble("vd.sub_total"));
            vendaDet.setValor_desconto(rs.getDouble("vd.valor_desconto"));
            vendaDet.setProduto(produto);
            listaVendaDet.add(vendaDet);
        }
        rs.close();
        stmt.close();
        return listaVendaDet;
    }

    /**
     * Sets the balcao with the given id to OC, then deletes every balcaorec row for it; the two
     * statements run separately, with no commit or rollback handled here.
     */
    public void converteOrcamento(int id_orcamento) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update balcao set status = 'OC' where id = '" + id_orcamento + "';");
        stmt.executeUpdate();
        stmt.close();
        stmt = getConnection().prepareStatement("delete from balcaorec where id_balcao = '" + id_orcamento + "';");
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Cancela a venda de acordo com os dados do objeto venda
     *
     * @param venda venda a cancelar
     */
    public void cancelaVenda(Venda_2 venda) throws Exception {
        // Reverses the sale in place and handles no commit or rollback itself. The order matters:
        // the items are read before stock is returned, and the DrateNor query must run before the
        // recebimento tipo is changed to VC. That query selects only VN or VF rows and would find
        // nothing afterwards.
        ArrayList<VendaDet> listaVendaDet = new ArrayList<>();

        // Atualiza a venda
        PreparedStatement stmt = getConnection().prepareStatement("update venda set status = ?, id_usuariocancel = ?, datahora_cancelamento = ? where id = ? ;");
        // The new status VC, the cancel user and the cancel time are written from the object, but
        // the object's own status is not changed. Later descriptions that use venda.getStatus()
        // therefore still show the status the caller passed in.
        stmt.setString(1, "VC");
        stmt.setInt(2, venda.getId_usuariocancel());
        stmt.setString(3, venda.getDatahora_cancelamento());
        stmt.setInt(4, venda.getId());
        stmt.executeUpdate();
        stmt.close();
        stmt = null;

        //Atualiza a OS
        stmt = getConnection().prepareStatement("UPDATE os SET STATUS = ? WHERE id = ?;");
        stmt.setString(1, "CANCELADA");
        stmt.setInt(2, venda.getId_os());
        stmt.executeUpdate();
        stmt.close();

        // Busca os itens da venda
        stmt = getConnection().prepareStatement("select id_venda,id_produto,id_localestoque,id_lote,quantidade,quantidade_devolvida from vendadet where id_venda = " + venda.getId() + " and status = 'OK';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            VendaDet vendaDet = new VendaDet();
            vendaDet.setId_produto(rs.getInt("id_produto"));
            vendaDet.setId_localestoque(rs.getInt("id_localestoque"));
            vendaDet.setId_lote(rs.getInt("id_lote"));
            vendaDet.setId_venda(rs.getInt("id_venda"));
            vendaDet.setQuantidade(rs.getDouble("quantidade"));
            vendaDet.setQuantidade_devolvida(rs.getDouble("quantidade_devolvida"));
            listaVendaDet.add(vendaDet);
        }

        // [Devolve o estoque fisico]
        for (VendaDet vd : listaVendaDet) {
            // Insere movimento estoque Saldo
            EstoqueSaldo estoqueSaldo = new EstoqueSaldo();
            estoqueSaldo.setId_empresa(venda.getId_empresa());
            estoqueSaldo.setId_localestoque(vd.getId_localestoque());
            estoqueSaldo.setId_produto(vd.getId_produto());
            // Returns only what is still out: with 5 sold and 2 already returned, 3 are added back
            // through alteraEstoqueSaldoMais, which is called without the insert fallback that the
            // sale path uses.
            estoqueSaldo.setQuantidade(vd.getQuantidade() - vd.getQuantidade_devolvida());
            estoqueSaldo.setDatahora_alteracao(venda.getDatahora_cancelamento());
            estoqueDao.alteraEstoqueSaldoMais(estoqueSaldo);

        }

        // [Devolve o estoque logico] Para a adição do estoque logico, o lote a ser inserido é o mesmo da venda.
        for (VendaDet vd : listaVendaDet) {
            // The logical movement mirrors inseriEstoque with operacao E and tipo VC. id_sytebex
            // is fixed at 17 here and not taken from the sale, and id_controle comes from the
            // item's id_venda.
            estoque = new Estoque_2();
            estoque.setId_empresa(venda.getId_empresa());
            estoque.setId_controle(vd.getId_venda());
            estoque.setId_localestoque(vd.getId_localestoque());
            estoque.setId_sytebex(17);
            estoque.setId_produto(vd.getId_produto());
            estoque.setId_lote(vd.getId_lote());
            estoque.setData_hora(venda.getDatahora_cancelamento());
            estoque.setQuantidade(vd.getQuantidade() - vd.getQuantidade_devolvida());
            estoque.setDescricao(venda.getCliente().getNome());
            estoque.setOperacao("E");
            estoque.setTipo("VC");
            estoque.setDescricao_tipo("CANCELAMENTO DE VENDA (" + venda.getStatus() + ")");
            estoqueDao.inserir(estoque);
        }

        // [Insere o lote ENTRADA]
        for (VendaDet vd : listaVendaDet) {
            // Lot entries are written only for items that have a lot. The user comes from the
            // session user in CyroDor_2.getUsuario() and not from id_usuariocancel, and the
            // one-argument ajustaLote is used where the sale path passes "-". The quantity is
            // again quantidade minus quantidade_devolvida.
            if (vd.getId_lote() != 0) {
                LoteDet ld = new LoteDet();
                ld.setId_lote(vd.getId_lote());
                ld.setId_usuario(CyroDor_2.getUsuario().getId());
                ld.setData_hora(venda.getDatahora_cancelamento());
                ld.setTipo("VC");
                ld.setMotivo("VENDA CANCELAMENTO, CODIGO: " + venda.getStatus() + "-" + venda.getId());
                ld.setQuantidade(vd.getQuantidade() - vd.getQuantidade_devolvida());
                loteDao.inserirLoteDet(ld);
                loteDao.ajustaLote(ld);
            }
        }

        // busca a carta de credito que foi uzada na venda
        stmt = getConnection().prepareStatement("select id_dratenor,id_controle,valor,tipo from recebimento where id_pagamento = '4' and (tipo = 'VN' or tipo = 'VF') and id_controle = '" + venda.getId() + "';");
        rs = stmt.executeQuery();
        while (rs.next()) {
            drateNorDet = new DrateNorDet();
            drateNorDet.setData_hora(venda.getDatahora_cancelamento());
            drateNorDet.setOperacao("C");
            drateNorDet.setValor(rs.getDouble("valor"));
            drateNorDet.setTipo("C" + rs.getString("tipo"));
            drateNorDet.setDescricao_tipo("CANCELAMENTO DE VENDA");
            drateNorDet.setDescricao("CANCELAMENTO DE VENDA");
            drateNorDet.setId_controle(rs.getInt("id_controle"));
            drateNorDet.setId_drateNor(rs.getInt("id_dratenor"));
            drateNorDao.inserirDet(drateNorDet);
            drateNorDao.inseriCreditoDrateNor(drateNorDet);
        }

        // storna os pontos do cliente
        Fidelidade_2 fidelidade = fidelidadeDao.getFidelidadeVenda(venda.getId());
        if (fidelidade.getId() != 0) {
            fidelidade.setId_venda(venda.getId());
            fidelidade.setId_cliente(venda.getId_cliente());
            fidelidade.setNatureza("CANCELAMENTO VENDA" + " (" + venda.getId() + ")");
            fidelidade.setOperacao("DEBITO");
            fidelidade.setStatus("OK");
            fidelidade.setCpf(venda.getCliente().getCpf_cnpj());
            fidelidade.setData_hora(venda.getDatahora_cancelamento());
            fidelidade.setValor(fidelidade.getValor());
            fidelidade.setId_usuario_ex(venda.getId_usuariocancel());
            fidelidade.setDatahora_ex(venda.getDatahora_cancelamento());
            fidelidadeDao.inserir(fidelidade);
        }

        // Altera as formas de pagamento para VC
        stmt = getConnection().prepareStatement("update recebimento set tipo = ? where id_controle = ? and (tipo = 'VN' or tipo = 'VF');");
        stmt.setString(1, "VC");
        stmt.setInt(2, venda.getId());
        stmt.executeUpdate();
        stmt.close();

        //Altera as contas receber para VC
        new ReceberDao().cancelarFV(venda.getId());

    }
}
