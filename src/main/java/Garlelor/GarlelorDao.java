/*
 * Reads sale records from the database for the sale lookup screens. It returns a filtered list of
 * recent sales and, for one sale, its active items, its 'CL' items, its receivable installments,
 * its returned items and its NFC-e record; it can also pass a sale on to be cancelled. Each query
 * method builds its SQL text and runs it on the connection from GenericDAO. It maps every row into
 * a new model object, filling name-only nested objects, and returns a list held in a field of this
 * instance. Because those lists are fields, each call clears and refills the same list the method
 * returned before.
 */
package Garlelor;

import Cliente.Cliente_2;

import Conecxao.GenericDAO;

import Devolucao.DevolucaoDet;

import Fabricante.Fabricante_2;

import Lote.Lote_2;

import Nfce.Nfce_2;

import Pagamento.Pagamento_2;

import Produto.Produto_2;

import Receber.Receber_2;

import Unidade.Unidade_2;

import Usuario.Usuario_2;

import Venda.VendaDao;
import Venda.VendaDet;
import Venda.Venda_2;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Every query method here runs on the connection returned by GenericDAO's getConnection.
 */
public class GarlelorDao extends GenericDAO {

    // ARRAYLIST
    private ArrayList<Venda_2> lista = new ArrayList<>();
    /**
     * Each list field is returned by its own method and cleared at the start of that method's next
     * call. A caller that keeps a returned list therefore sees it emptied and refilled by later
     * calls to the same method.
     */
    private ArrayList<VendaDet> listaVendaDet = new ArrayList<>();
    private ArrayList<Receber_2> listaReceber = new ArrayList<>();
    private ArrayList<DevolucaoDet> listaDevolucaoDet = new ArrayList<>();
    /**
     * Kept apart from listaVendaDet so that the 'OK' item list and the 'CL' item list of one sale
     * can be held at the same time.
     */
    private ArrayList<VendaDet> listaVendaDetVCT = new ArrayList<>();

    // OBJECTS
    private Pagamento_2 pagamento = null;
    /**
     * These are scratch references reassigned on every row inside the loops. Each row gets fresh
     * instances, so entries in a list never share them, although getVendaDet and getVendaDetVCT
     * both reuse the produto and unidade fields.
     */
    private Receber_2 receber = null;
    private Venda_2 venda = null;
    private Cliente_2 cliente = null;
    private Usuario_2 vendedor = null;
    private Usuario_2 operador = null;
    private Usuario_2 usuarioCancel = null;

    private VendaDet vendaDet = null;
    private VendaDet vendaDetVCT = null;
    private DevolucaoDet devolucaoDet = null;
    private Produto_2 produto = null;
    private Fabricante_2 fabricante = null;
    private Unidade_2 unidade = null;
    private Lote_2 lote = null;

    /**
     * Returns at most 300 sales, highest id first, each carrying the customer name, seller and
     * operator logins, and the login of the user who cancelled it. The where argument is pasted
     * between the join condition and the ordering, so it must be SQL that fits there, such as a
     * where clause, or an empty string for no filter.
     */
    public ArrayList<Venda_2> getListaVenda(String where) throws Exception {
        lista.clear();
        // The three inner joins share one ON list, so a sale whose customer, seller or operator id
        // has no matching row is left out. usuarioCancel is the cancelling user's login, or an
        // empty string when id_usuariocancel is 0. Both timestamps come back as day/month/year
        // hour:minute:second text.
        String sql = "select "
                + "v.id,"
                + "v.id_balcao,"
                + "v.id_os,"
                + "v.id_cliente,"
                + "v.id_usuario,"
                + "v.id_empresa,"
                + "v.id_caixa,"
                + "v.id_operador,"
                + "v.nf,"
                + "v.nfce,"
                + "v.coo,"
                + "v.total,"
                + "v.valor_desconto,"
                + "v.valor_acrescimo,"
                + "v.sub_total,"
                + "v.status,"
                + "cli.nome cliente,"
                + "ven.login vendedor, "
                + "ope.login operador,"
                + "if(v.id_usuariocancel <> 0 ,(select login from usuario where id = v.id_usuariocancel),'') usuarioCancel, "
                + "date_format(v.data_hora,'%d/%m/%Y %H:%i:%s') as 'data_hora1', "
                + "date_format(v.datahora_cancelamento,'%d/%m/%Y %H:%i:%s') as 'data_hora2' "
                + "                    "
                + "from venda v "
                + "inner join cliente cli "
                + "inner join usuario ven "
                + "inner join usuario ope "
                + "on  v.id_cliente = cli.id  "
                + "and v.id_usuario = ven.id  "
                + "and v.id_operador = ope.id "
                + where + " order by v.id desc limit 0,300";

        PreparedStatement stmt = super.getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            venda = new Venda_2();
            // Takes the nested customer and user objects held by the new Venda_2, fills only their
            // name or login below, and sets them back on the sale.
            vendedor = venda.getVendedor();
            operador = venda.getOperador();
            cliente = venda.getCliente();
            usuarioCancel = venda.getUsuariocancel();
            
            venda.setId(rs.getInt("id"));
            venda.setId_balcao(rs.getInt("id_balcao"));
            venda.setId_os(rs.getInt("id_os"));
            venda.setId_cliente(rs.getInt("id_cliente"));
            venda.setId_usuario(rs.getInt("id_usuario"));
            venda.setId_empresa(rs.getInt("id_empresa"));
            venda.setId_caixa(rs.getInt("id_caixa"));
            venda.setId_operador(rs.getInt("id_operador"));
            // Receives the formatted text alias data_hora1, not the raw datetime, so the sale
            // holds display text; the same holds for the cancellation time from data_hora2.
            venda.setData_hora(rs.getString("data_hora1"));
            venda.setNf(rs.getString("nf"));
            venda.setNfce(rs.getString("nfce"));
            venda.setCoo(rs.getString("coo"));
            venda.setTotal(rs.getDouble("total"));
            venda.setValor_desconto(rs.getDouble("valor_desconto"));
            venda.setValor_acrescimo(rs.getDouble("valor_acrescimo"));
            venda.setSub_total(rs.getDouble("sub_total"));
            venda.setStatus(rs.getString("status"));
            venda.setDatahora_cancelamento(rs.getString("data_hora2"));

            // PREENCHE O CLIENTE
            cliente.setNome(rs.getString("cliente"));
            // The customer id comes from the sale's id_cliente column, which the join matched to
            // cli.id.
            cliente.setId(rs.getInt("v.id_cliente"));

            vendedor.setLogin(rs.getString("vendedor"));

            operador.setLogin(rs.getString("operador"));

            usuarioCancel.setLogin(rs.getString("usuarioCancel"));
            
            
            venda.setCliente(cliente);
            venda.setOperador(operador);
            venda.setVendedor(vendedor);
            venda.setUsuariocancel(usuarioCancel);
            lista.add(venda);

        }

        rs.close();
        stmt.close();

        return lista;
    }

    /**
     * Lists the items of one sale whose status is 'OK', each with product name, manufacturer name,
     * unit description and lot name. Items with status 'CL' come from getVendaDetVCT instead.
     */
    public ArrayList<VendaDet> getVendaDet(int id_venda) throws Exception {
        listaVendaDet.clear();
        // The lot name is empty when id_lote is 0; otherwise it is looked up by id. The joins need
        // a matching product, manufacturer and unit, so an item missing any of them is dropped.
        // The sale id is compared as quoted text: id 15 gives vd.id_venda = '15'.
        String sql = "select "
                + "vd.id,"
                + "vd.id_venda,"
                + "vd.id_produto,"
                + "vd.id_lote,"
                + "vd.id_usuario,"
                + "vd.preco,"
                + "vd.preco_custo,"
                + "vd.quantidade,"
                + "vd.total,"
                + "vd.desc_forma,"
                + "vd.desconto,"
                + "vd.valor_desconto,"
                + "vd.valor_acrescimo,"
                + "vd.sub_total,"
                + "vd.status,"
                + "vd.tipo_preco, "
                + "p.nome produto, "
                + "fab.nome fabricante, "
                + "uni.descricao unidade, "
                + "if(vd.id_lote = 0,'',(select nome from lote where id = vd.id_lote)) lote "
                + "from vendadet vd "
                + "inner join produto p "
                + "inner join fabricante fab "
                + "inner join unidade uni "
                + "on vd.id_produto = p.id "
                + "and p.id_fabricante = fab.id "
                + "and p.id_unidade = uni.id where vd.status = 'OK' and vd.id_venda = '" + id_venda + "' ";

        PreparedStatement stmt = super.getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            vendaDet = new VendaDet();
            // Same pattern as the sale list: the nested objects already held by the new VendaDet
            // get only their name or description and are then set back.
            produto = vendaDet.getProduto();
            fabricante = vendaDet.getFabricante();
            unidade = vendaDet.getUnidade();
            lote = vendaDet.getLote();

            vendaDet.setId(rs.getInt("id"));
            vendaDet.setId_venda(rs.getInt("id_venda"));
            vendaDet.setId_produto(rs.getInt("id_produto"));
            vendaDet.setId_lote(rs.getInt("id_lote"));
            vendaDet.setId_usuario(rs.getInt("id_usuario"));
            vendaDet.setPreco(rs.getDouble("preco"));
            vendaDet.setPreco_custo(rs.getDouble("preco_custo"));
            vendaDet.setQuantidade(rs.getDouble("quantidade"));
            vendaDet.setTotal(rs.getDouble("total"));
            vendaDet.setDesc_forma(rs.getString("desc_forma"));
            vendaDet.setDesconto(rs.getDouble("desconto"));
            vendaDet.setValor_desconto(rs.getDouble("valor_desconto"));
            vendaDet.setValor_acrescimo(rs.getDouble("valor_acrescimo"));
            vendaDet.setSub_total(rs.getDouble("sub_total"));
            vendaDet.setStatus(rs.getString("status"));
            vendaDet.setTipo_preco(rs.getString("tipo_preco"));
            
            produto.setNome(rs.getString("produto"));

            unidade.setDescricao(rs.getString("unidade"));

            fabricante.setNome(rs.getString("fabricante"));

            lote.setNome(rs.getString("lote"));
            
            // SET OS OBJETOS
            vendaDet.setProduto(produto);
            vendaDet.setUnidade(unidade);
            vendaDet.setFabricante(fabricante);
            vendaDet.setLote(lote);
            listaVendaDet.add(vendaDet);
        }
        rs.close();
        stmt.close();

        return listaVendaDet;
    }

    /**
     * Lists the receivable installments created for a sale. These are the receber rows of type
     * 'FV' whose documento holds the sale id as text, each with its payment method name from the
     * pagamento join.
     */
    public ArrayList<Receber_2> getFinanceiro(int id_venda) throws Exception {
        listaReceber.clear();
        String sql = "select "
                + "r.id,"
                + "r.id_cliente,"
                + "r.id_usuario,"
                + "r.id_pagamento,"
                + "r.tipo,"
                + "r.status,"
                + "r.documento,"
                + "r.vencimento,"
                + "r.parcela,"
                + "r.valor_original,"
                + "r.valor_rec,"
                + "r.data_rec,"
                + "r.juros_rec,"
                + "r.multa_rec,"
                + "r.valor_desconto,"
                + "r.n_documento,"
                + "p.nome pagamento "
                + "from receber r "
                + "inner join pagamento p on p.id = r.id_pagamento "
                + "where tipo = 'FV' and documento = '" + id_venda + "';";

        PreparedStatement stmt = super.getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            receber = new Receber_2();
            pagamento = receber.getPagamento();

            receber.setId(rs.getInt("id"));
            receber.setId_cliente(rs.getInt("id_cliente"));
            receber.setId_usuario(rs.getInt("id_usuario"));
            receber.setId_pagamento(rs.getInt("id_pagamento"));
            receber.setTipo(rs.getString("tipo"));
            receber.setStatus(rs.getString("status"));
            receber.setDocumento(rs.getString("documento"));
            receber.setVencimento(rs.getString("vencimento"));
            receber.setParcela(rs.getString("parcela"));
            receber.setValor_original(rs.getDouble("valor_original"));
            receber.setValor_rec(rs.getDouble("valor_rec"));
            receber.setData_rec(rs.getString("data_rec"));
            receber.setJuros_rec(rs.getDouble("juros_rec"));
            receber.setMulta_rec(rs.getDouble("multa_rec"));
            receber.setValor_desconto(rs.getDouble("valor_desconto"));
            receber.setN_documento(rs.getString("n_documento"));
            // Only the payment method name is filled in the nested Pagamento_2; its other fields
            // are not read here.
            pagamento.setNome(rs.getString("pagamento"));

            receber.setPagamento(pagamento);
            listaReceber.add(receber);

        }
        rs.close();
        stmt.close();

        return listaReceber;
    }

    /**
     * Collects returned-item lines from every devolucao record of the sale, so two returns on one
     * sale give their lines in one list. Only ids, returned quantity, value and total are read; no
     * product name is joined.
     */
    public ArrayList<DevolucaoDet> getDevolucaoDet(int id_venda) throws Exception {
        listaDevolucaoDet.clear();
        String sql = "SELECT dt.id, "
                + "dt.id_devolucao, "
                + "dt.id_produto, "
                + "dt.quantidade_devolvida, "
                + "dt.valor, "
                + "dt.total "
                + "FROM devolucaodet dt "
                + "INNER JOIN devolucao d ON d.id = dt.id_devolucao "
                + "WHERE d.id_venda = '" + id_venda + "';";

        PreparedStatement stmt = super.getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            devolucaoDet = new DevolucaoDet();
            devolucaoDet.setId(rs.getInt("id"));
            devolucaoDet.setId_devolucao(rs.getInt("id_devolucao"));
            devolucaoDet.setId_produto(rs.getInt("id_produto"));
            devolucaoDet.setQuantidade_devolvida(rs.getDouble("quantidade_devolvida"));
            devolucaoDet.setValor(rs.getDouble("valor"));
            devolucaoDet.setTotal(rs.getDouble("total"));
            listaDevolucaoDet.add(devolucaoDet);
        }

        rs.close();
        stmt.close();

        return listaDevolucaoDet;
    }

    /**
     * Lists the sale's items with status 'CL', with product name and unit description. Lot,
     * manufacturer, cost, discount form and price type are not read. Status is selected but not
     * copied, so it keeps whatever the new VendaDet holds.
     */
    public ArrayList<VendaDet> getVendaDetVCT(int id_venda) throws Exception {
        listaVendaDetVCT.clear();
        String sql = "select "
                + "vd.id,"
                + "vd.id_venda,"
                + "vd.id_produto,"
                + "vd.preco,"
                + "vd.quantidade,"
                + "vd.total,"
                + "vd.valor_desconto,"
                + "vd.valor_acrescimo,"
                + "vd.sub_total,"
                + "vd.status, "
                + "p.nome produto, "
                + "uni.descricao unidade from vendadet vd "
                + "inner join produto p "
                + "inner join unidade uni "
                + "on vd.id_produto = p.id "
                + "and p.id_unidade = uni.id "
                + "where vd.status in ('CL') and vd.id_venda = '" + id_venda + "';";

        PreparedStatement stmt = super.getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            vendaDetVCT = new VendaDet();
            produto = vendaDetVCT.getProduto();
            unidade = vendaDetVCT.getUnidade();

            vendaDetVCT.setId(rs.getInt("id"));
            vendaDetVCT.setId_venda(rs.getInt("id_venda"));
            vendaDetVCT.setId_produto(rs.getInt("id_produto"));
            vendaDetVCT.setPreco(rs.getDouble("preco"));
            vendaDetVCT.setQuantidade(rs.getDouble("quantidade"));
            vendaDetVCT.setTotal(rs.getDouble("total"));
            vendaDetVCT.setValor_desconto(rs.getDouble("valor_desconto"));
            vendaDetVCT.setValor_acrescimo(rs.getDouble("valor_acrescimo"));
            vendaDetVCT.setSub_total(rs.getDouble("sub_total"));

            produto.setNome(rs.getString("produto"));

            unidade.setDescricao(rs.getString("unidade"));

            vendaDetVCT.setProduto(produto);
            vendaDetVCT.setUnidade(unidade);
            listaVendaDetVCT.add(vendaDetVCT);

        }
        rs.close();
        stmt.close();

        return listaVendaDetVCT;

    }

    /**
     * Always returns a new Nfce_2, even when no row matches; in that case its fields keep the
     * values a new Nfce_2 starts with. If several rows share the sale id, each row overwrites the
     * previous one and the last row read wins.
     */
    public Nfce_2 getNfce(int id_venda) throws Exception {
        Nfce_2 nfce = new Nfce_2();
        // Columns are read by name from select *, so renaming a column in the nfce table breaks
        // the matching getString or getDouble call below.
        PreparedStatement stmt = super.getConnection().prepareStatement("select * from nfce where id_venda = '" + id_venda + "';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            nfce.setId(rs.getInt("id"));
            nfce.setId_empresa(rs.getInt("id_empresa"));
            nfce.setId_venda(rs.getInt("id_venda"));
            nfce.setId_cliente(rs.getInt("id_cliente"));
            nfce.setDados_status(rs.getString("dados_status"));
            nfce.setIde_chaNfe(rs.getString("ide_chaNfe"));
            nfce.setIde_numero(rs.getString("ide_numero"));
            nfce.setIde_natOp(rs.getString("ide_natOp"));
            nfce.setIde_indPag(rs.getString("ide_indPag"));
            nfce.setIde_mod(rs.getString("ide_mod"));
            nfce.setIde_serie(rs.getString("ide_serie"));
            nfce.setIde_dhEmi(rs.getString("ide_dhEmi"));
            nfce.setIde_tpamb(rs.getString("ide_tpamb"));
            nfce.setIde_tpNF(rs.getString("ide_tpNF"));
            nfce.setIde_idDest(rs.getString("ide_idDest"));
            nfce.setIde_tpEmis(rs.getString("ide_tpEmis"));
            nfce.setIde_finNFe(rs.getString("ide_finNFe"));
            nfce.setIde_indFinal(rs.getString("ide_indFinal"));
            nfce.setIde_indPres(rs.getString("ide_indPres"));
            nfce.setDest_xnome(rs.getString("dest_xnome"));
            nfce.setDest_cpfcnpj(rs.getString("dest_cpfcnpj"));
            nfce.setInfAdic_infcpl(rs.getString("infAdic_infcpl"));
            nfce.setTotais_vbc(rs.getDouble("totais_vbc"));
            nfce.setTotais_vicms(rs.getDouble("totais_vicms"));
            nfce.setTotais_vicmsdeson(rs.getDouble("totais_vicmsdeson"));
            nfce.setTotais_vfcp(rs.getDouble("totais_vfcp"));
            nfce.setTotais_vbcst(rs.getDouble("totais_vbcst"));
            nfce.setTotais_vst(rs.getDouble("totais_vst"));
            nfce.setTotais_vfcpst(rs.getDouble("totais_vfcpst"));
            nfce.setTotais_vfcpstret(rs.getDouble("totais_vfcpstret"));
            nfce.setTotais_vprod(rs.getDouble("totais_vprod"));
            nfce.setTotais_vfrete(rs.getDouble("totais_vfrete"));
            nfce.setTotais_vseg(rs.getDouble("totais_vseg"));
            nfce.setTotais_vdesc(rs.getDouble("totais_vdesc"));
            nfce.setTotais_vii(rs.getDouble("totais_vii"));
            nfce.setTotais_vipi(rs.getDouble("totais_vipi"));
            nfce.setTotais_vpis(rs.getDouble("totais_vpis"));
            nfce.setTotais_vcofins(rs.getDouble("totais_vcofins"));
            nfce.setTotais_voutro(rs.getDouble("totais_voutro"));
            nfce.setTotais_vnf(rs.getDouble("totais_vnf"));
            nfce.setTotais_vTributos(rs.getDouble("totais_vTributos"));
            nfce.setAut_datahora(rs.getString("aut_datahora"));
            nfce.setAut_protocolo(rs.getString("aut_protocolo"));
            nfce.setAut_status(rs.getString("aut_status"));
            nfce.setAut_motivo(rs.getString("aut_motivo"));
            nfce.setAut_digVal(rs.getString("aut_digVal"));
            nfce.setAut_qrcode(rs.getString("aut_qrcode"));
            nfce.setAut_cancdatahora(rs.getString("aut_cancdatahora"));
            nfce.setAut_cancprot(rs.getString("aut_cancprot"));
            nfce.setAut_cancstatus(rs.getString("aut_cancstatus"));
            nfce.setAut_canmotivo(rs.getString("aut_canmotivo"));
            nfce.setAut_inutdatahora(rs.getString("aut_inutdatahora"));
            nfce.setAut_inutprot(rs.getString("aut_inutprot"));
            nfce.setAut_inutcstatus(rs.getString("aut_inutcstatus"));
            nfce.setAut_inutmotivo(rs.getString("aut_inutmotivo"));
            nfce.setCont_datahora(rs.getString("cont_datahora"));
            nfce.setCont_motivo(rs.getString("cont_motivo"));

        }
        rs.close();
        stmt.close();

        return nfce;
    }

    /**
     * Delegates the cancellation to a new VendaDao. The lists held by this instance are not
     * reloaded by this call; a new getListaVenda call rereads the sales from the database.
     */
    public void cancelaVenda(Venda_2 venda) throws Exception {
        new VendaDao().cancelaVenda(venda);
    }

}
