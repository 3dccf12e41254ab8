/*
 * Reads and writes rows of the pagamento table of payment forms, and runs a few related queries on
 * receber, pagar and recebimento for client debt, reversals and payment summaries. The class keeps
 * no fields: each method gets a connection from GenericDAO.getConnection(), prepares one
 * statement, reads it and closes the result set and statement before returning. Every method that
 * reads pagamento rows copies id plus the same 31 columns into a new Pagamento_2. Lookups for a
 * single form return a blank Pagamento_2 instead of null when nothing matches. Some list methods
 * also attach a TalbeVex object through TalbeVexDao, and getEstorno loads users through
 * UsuarioDao.
 */
package Pagamento;

import Conecxao.GenericDAO;

import TalbeVex.TalbeVexDao;

import Recebimento.Recebimento_2;

import Usuario.UsuarioDao;

import Util.Funcoes;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Methods need no setup and can be called in any order, since none of them depends on state left
 * by another call. Any SQL or driver error is passed on as Exception. The statement is not closed
 * in that case, because the close calls sit after the work and not in a finally block. Callers own
 * the lists and objects that are returned, which are built fresh on each call.
 */
public class PagamentoDao extends GenericDAO {
    /**
     * Writes a new pagamento row from every field of the given object except id, which is not in
     * the column list, so the table supplies the new row's id. Nothing reads the new id back, so
     * the object passed in keeps whatever id it already had.
     */
    public void inerirPagamento(Pagamento_2 pagamento) throws Exception {
        // The 31 column names and the 31 placeholders must stay in the same order as the setter
        // calls below. Adding a column means adding a name, a question mark and a set call at the
        // matching index, and doing the same in alterarPagamento.
        PreparedStatement stmt = getConnection().prepareStatement("insert into pagamento (id_talbevex,tipo_fpag,ind_pag,nome,pode_parcelar,n_maxparcela,dias,datahora_alteracao,retencao,comissao_percentual,mensagem_cupom,pode_vercredito,pode_caixa,pode_finalizarviaintegracao,pode_tef,pode_rpt,pode_rectit,pode_pagtit,pode_nsu,cartao_tpintegra,cartao_codoperadora,cartao_codbandeira,cartao_cnpjoperadora,cartao_tband,dalterel_carteiradigital,dalterel_psp,mppoint_pagamentometodoid,lcpix_psp,quasavan_tipo,quasavan_bandeira,ativo) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
        // Index 1 is id_talbevex. Indexes 9 and 10 are bound as doubles, and every other
        // field is bound as text, including n_maxparcela, dias and ativo.
        stmt.setInt(1,pagamento.getId_talbevex());
        stmt.setString(2,pagamento.getTipo_fpag());
        stmt.setString(3,pagamento.getInd_pag());
        stmt.setString(4,pagamento.getNome());
        stmt.setString(5,pagamento.getPode_parcelar());
        stmt.setString(6,pagamento.getN_maxparcela());
        stmt.setString(7,pagamento.getDias());
        stmt.setString(8,pagamento.getDatahora_alteracao());
        stmt.setDouble(9,pagamento.getRetencao());
        stmt.setDouble(10,pagamento.getComissao_percentual());
        stmt.setString(11,pagamento.getMensagem_cupom());
        stmt.setString(12,pagamento.getPode_vercredito());
        stmt.setString(13,pagamento.getPode_caixa());
        stmt.setString(14,pagamento.getPode_finalizarviaintegracao());
        stmt.setString(15,pagamento.getPode_tef());
        stmt.setString(16,pagamento.getPode_rpt());
        stmt.setString(17,pagamento.getPode_rectit());
        stmt.setString(18,pagamento.getPode_pagtit());
        stmt.setString(19,pagamento.getPode_nsu());
        stmt.setString(20,pagamento.getCartao_tpintegra());
        stmt.setString(21,pagamento.getCartao_codoperadora());
        stmt.setString(22,pagamento.getCartao_codbandeira());
        stmt.setString(23,pagamento.getCartao_cnpjoperadora());
        stmt.setString(24,pagamento.getCartao_tband());
        stmt.setString(25,pagamento.getDalterel_carteiradigital());
        stmt.setString(26,pagamento.getDalterel_psp());
        stmt.setString(27,pagamento.getMppoint_pagamentometodoid());
        stmt.setString(28,pagamento.getLcpix_psp());
        stmt.setString(29,pagamento.getQuasavan_tipo());
        stmt.setString(30,pagamento.getQuasavan_bandeira());
        stmt.setString(31,pagamento.getAtivo());
        // The update count is not checked, so the method reports nothing about how many rows were
        // written. A database error, such as a constraint violation, comes back as the thrown
        // exception.
        stmt.execute();
        stmt.close();
    }

    /**
     * Overwrites all 31 columns of the row whose id equals pagamento.getId(), so a field left
     * unset on the object replaces the stored value. If no row has that id, the statement changes
     * zero rows and the method returns without a sign of it.
     */
    public void alterarPagamento(Pagamento_2 pagamento) throws Exception {
        // The SET list uses the same column order as the insert, so indexes 1 to 31 bind the same
        // getters in both methods. The row id is the extra 32nd placeholder in the WHERE clause.
        PreparedStatement stmt = getConnection().prepareStatement("update pagamento set id_talbevex = ?,tipo_fpag = ?,ind_pag = ?,nome = ?,pode_parcelar = ?,n_maxparcela = ?,dias = ?,datahora_alteracao = ?,retencao = ?,comissao_percentual = ?,mensagem_cupom = ?,pode_vercredito = ?,pode_caixa = ?,pode_finalizarviaintegracao = ?,pode_tef = ?,pode_rpt = ?,pode_rectit = ?,pode_pagtit = ?,pode_nsu = ?,cartao_tpintegra = ?,cartao_codoperadora = ?,cartao_codbandeira = ?,cartao_cnpjoperadora = ?,cartao_tband = ?,dalterel_carteiradigital = ?,dalterel_psp = ?,mppoint_pagamentometodoid = ?,lcpix_psp = ?,quasavan_tipo = ?,quasavan_bandeira = ?,ativo = ? where id = ?;");
        stmt.setInt(1,pagamento.getId_talbevex());
        stmt.setString(2,pagamento.getTipo_fpag());
        stmt.setString(3,pagamento.getInd_pag());
        stmt.setString(4,pagamento.getNome());
        stmt.setString(5,pagamento.getPode_parcelar());
        stmt.setString(6,pagamento.getN_maxparcela());
        stmt.setString(7,pagamento.getDias());
        stmt.setString(8,pagamento.getDatahora_alteracao());
        stmt.setDouble(9,pagamento.getRetencao());
        stmt.setDouble(10,pagamento.getComissao_percentual());
        stmt.setString(11,pagamento.getMensagem_cupom());
        stmt.setString(12,pagamento.getPode_vercredito());
        stmt.setString(13,pagamento.getPode_caixa());
        stmt.setString(14,pagamento.getPode_finalizarviaintegracao());
        stmt.setString(15,pagamento.getPode_tef());
        stmt.setString(16,pagamento.getPode_rpt());
        stmt.setString(17,pagamento.getPode_rectit());
        stmt.setString(18,pagamento.getPode_pagtit());
        stmt.setString(19,pagamento.getPode_nsu());
        stmt.setString(20,pagamento.getCartao_tpintegra());
        stmt.setString(21,pagamento.getCartao_codoperadora());
        stmt.setString(22,pagamento.getCartao_codbandeira());
        stmt.setString(23,pagamento.getCartao_cnpjoperadora());
        stmt.setString(24,pagamento.getCartao_tband());
        stmt.setString(25,pagamento.getDalterel_carteiradigital());
        stmt.setString(26,pagamento.getDalterel_psp());
        stmt.setString(27,pagamento.getMppoint_pagamentometodoid());
        stmt.setString(28,pagamento.getLcpix_psp());
        stmt.setString(29,pagamento.getQuasavan_tipo());
        stmt.setString(30,pagamento.getQuasavan_bandeira());
        stmt.setString(31,pagamento.getAtivo());
        // Binding the id last matches the single placeholder after "where id =". Moving it would
        // shift every other index by one.
        stmt.setInt(32,pagamento.getId());
        stmt.execute();
        stmt.close();
    }

    /**
     * Returns the forms chosen by the query below, one per form id. The list is empty when nothing
     * qualifies. No TalbeVex is attached to these objects.
     */
    public ArrayList<Pagamento_2> getListaPagamento() throws Exception {
        ArrayList<Pagamento_2> lista = new ArrayList<Pagamento_2>();
        // A form is listed when any one of three tests holds. The first is that it has an open
        // receber row of type 'FD' or 'FV' for a client id above 2 and allows viewing credit. The
        // second is that it has an open pagar row of type 'FE' or 'FP' for a supplier id above 2.
        // The third is that it allows credit, is a TEF form ('SIM'), or has a non-empty LC Pix or
        // QuasaVan setting. The left joins can repeat a form once per matching title, so group by
        // p.id keeps one row per form.
        PreparedStatement stmt = getConnection().prepareStatement("select  p.*  from pagamento p left join (select id, id_pagamento from receber where tipo in ('FD', 'FV') and status = 'CA' and id_cliente > 2) r on p.id = r.id_pagamento left join (select id, id_pagamento from pagar where tipo in ('FE', 'FP') and status = 'CA' and id_fornecedor > 2) pg on p.id = pg.id_pagamento where (r.id is not null and p.pode_vercredito = 'S') or (pg.id is not null) or ((p.pode_vercredito = 'S' or p.pode_tef = 'SIM' OR LCPIX_PSP <> '' or p.quasavan_tipo <> '' or quasavan_bandeira <> '' )) group by p.id;");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()){
            Pagamento_2 pagamento = new Pagamento_2();
            // Columns are read with the "p." prefix to match the alias in the query, which selects
            // only p.* from the joined tables. The other list methods read bare column names
            // because they query pagamento alone.
            pagamento.setId(rs.getInt("p.id"));
            pagamento.setId_talbevex(rs.getInt("p.id_talbevex"));
            pagamento.setTipo_fpag(rs.getString("p.tipo_fpag"));
            pagamento.setInd_pag(rs.getString("p.ind_pag"));
            pagamento.setNome(rs.getString("p.nome"));
            pagamento.setPode_parcelar(rs.getString("p.pode_parcelar"));
            pagamento.setN_maxparcela(rs.getString("p.n_maxparcela"));
            pagamento.setDias(rs.getString("p.dias"));
            pagamento.setDatahora_alteracao(rs.getString("p.datahora_alteracao"));
            pagamento.setRetencao(rs.getDouble("p.retencao"));
            pagamento.setComissao_percentual(rs.getDouble("p.comissao_percentual"));
            pagamento.setMensagem_cupom(rs.getString("p.mensagem_cupom"));
            pagamento.setPode_vercredito(rs.getString("p.pode_vercredito"));
            pagamento.setPode_caixa(rs.getString("p.pode_caixa"));
            pagamento.setPode_finalizarviaintegracao(rs.getString("p.pode_finalizarviaintegracao"));
            pagamento.setPode_tef(rs.getString("p.pode_tef"));
            pagamento.setPode_rpt(rs.getString("p.pode_rpt"));
            pagamento.setPode_rectit(rs.getString("p.pode_rectit"));
            pagamento.setPode_pagtit(rs.getString("p.pode_pagtit"));
            pagamento.setPode_nsu(rs.getString("p.pode_nsu"));
            pagamento.setCartao_tpintegra(rs.getString("p.cartao_tpintegra"));
            pagamento.setCartao_codoperadora(rs.getString("p.cartao_codoperadora"));
            pagamento.setCartao_codbandeira(rs.getString("p.cartao_codbandeira"));
            pagamento.setCartao_cnpjoperadora(rs.getString("p.cartao_cnpjoperadora"));
            pagamento.setCartao_tband(rs.getString("p.cartao_tband"));
            pagamento.setDalterel_carteiradigital(rs.getString("p.dalterel_carteiradigital"));
            pagamento.setDalterel_psp(rs.getString("p.dalterel_psp"));
            pagamento.setMppoint_pagamentometodoid(rs.getString("p.mppoint_pagamentometodoid"));
            pagamento.setLcpix_psp(rs.getString("p.lcpix_psp"));
            pagamento.setQuasavan_tipo(rs.getString("p.quasavan_tipo"));
            pagamento.setQuasavan_bandeira(rs.getString("p.quasavan_bandeira"));
            pagamento.setAtivo(rs.getString("p.ativo"));
            lista.add(pagamento);
        }
        rs.close();
        stmt.close();
        return lista;
    }
    
    /**
     * Lists active forms whose pode_rpt is 'T' or 'R'. The same 'T' value also appears in the
     * filters of the pagar lists, so one form can show up on both the receive and the pay side. No
     * ORDER BY is given, so the list order is whatever the database returns.
     */
    public ArrayList<Pagamento_2> getListaPagamentoReceberAtivo() throws Exception{
        ArrayList<Pagamento_2> lista = new ArrayList<Pagamento_2>();
        // ativo is compared here to the number 1, while getListaPagamentoReceber and
        // getListaPagamentoPagar compare it to the texts '0' and '1'. Keep this in mind when
        // changing the column's type or the values stored in it.
        PreparedStatement stmt = getConnection().prepareStatement("select * from pagamento where ativo = 1 and pode_rpt in ('T','R');");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()){
            Pagamento_2 pagamento = new Pagamento_2();
            pagamento.setId(rs.getInt("id"));
            pagamento.setId_talbevex(rs.getInt("id_talbevex"));
            pagamento.setTipo_fpag(rs.getString("tipo_fpag"));
            pagamento.setInd_pag(rs.getString("ind_pag"));
            pagamento.setNome(rs.getString("nome"));
            pagamento.setPode_parcelar(rs.getString("pode_parcelar"));
            pagamento.setN_maxparcela(rs.getString("n_maxparcela"));
            pagamento.setDias(rs.getString("dias"));
            pagamento.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            pagamento.setRetencao(rs.getDouble("retencao"));
            pagamento.setComissao_percentual(rs.getDouble("comissao_percentual"));
            pagamento.setMensagem_cupom(rs.getString("mensagem_cupom"));
            pagamento.setPode_vercredito(rs.getString("pode_vercredito"));
            pagamento.setPode_caixa(rs.getString("pode_caixa"));
            pagamento.setPode_finalizarviaintegracao(rs.getString("pode_finalizarviaintegracao"));
            pagamento.setPode_tef(rs.getString("pode_tef"));
            pagamento.setPode_rpt(rs.getString("pode_rpt"));
            pagamento.setPode_rectit(rs.getString("pode_rectit"));
            pagamento.setPode_pagtit(rs.getString("pode_pagtit"));
            pagamento.setPode_nsu(rs.getString("pode_nsu"));
            pagamento.setCartao_tpintegra(rs.getString("cartao_tpintegra"));
            pagamento.setCartao_codoperadora(rs.getString("cartao_codoperadora"));
            pagamento.setCartao_codbandeira(rs.getString("cartao_codbandeira"));
            pagamento.setCartao_cnpjoperadora(rs.getString("cartao_cnpjoperadora"));
            pagamento.setCartao_tband(rs.getString("cartao_tband"));
            pagamento.setDalterel_carteiradigital(rs.getString("dalterel_carteiradigital"));
            pagamento.setDalterel_psp(rs.getString("dalterel_psp"));
            pagamento.setMppoint_pagamentometodoid(rs.getString("mppoint_pagamentometodoid"));
            pagamento.setLcpix_psp(rs.getString("lcpix_psp"));
            pagamento.setQuasavan_tipo(rs.getString("quasavan_tipo"));
            pagamento.setQuasavan_bandeira(rs.getString("quasavan_bandeira"));
            pagamento.setAtivo(rs.getString("ativo"));
            lista.add(pagamento);
        }
        rs.close();
        stmt.close();
        return lista;
    }
    
    /**
     * Like getListaPagamentoReceberAtivo but also keeps inactive forms (ativo '0'), sorted by
     * name. Rows with any other ativo value, or with a null ativo, are left out.
     */
    public ArrayList<Pagamento_2> getListaPagamentoReceber() throws Exception{
        ArrayList<Pagamento_2> lista = new ArrayList<Pagamento_2>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from pagamento where ativo in ('0','1') and pode_rpt in ('T','R') order by nome;");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()){
            Pagamento_2 pagamento = new Pagamento_2();
            pagamento.setId(rs.getInt("id"));
            pagamento.setId_talbevex(rs.getInt("id_talbevex"));
            pagamento.setTipo_fpag(rs.getString("tipo_fpag"));
            pagamento.setInd_pag(rs.getString("ind_pag"));
            pagamento.setNome(rs.getString("nome"));
            pagamento.setPode_parcelar(rs.getString("pode_parcelar"));
            pagamento.setN_maxparcela(rs.getString("n_maxparcela"));
            pagamento.setDias(rs.getString("dias"));
            pagamento.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            pagamento.setRetencao(rs.getDouble("retencao"));
            pagamento.setComissao_percentual(rs.getDouble("comissao_percentual"));
            pagamento.setMensagem_cupom(rs.getString("mensagem_cupom"));
            pagamento.setPode_vercredito(rs.getString("pode_vercredito"));
            pagamento.setPode_caixa(rs.getString("pode_caixa"));
            pagamento.setPode_finalizarviaintegracao(rs.getString("pode_finalizarviaintegracao"));
            pagamento.setPode_tef(rs.getString("pode_tef"));
            pagamento.setPode_rpt(rs.getString("pode_rpt"));
            pagamento.setPode_rectit(rs.getString("pode_rectit"));
            pagamento.setPode_pagtit(rs.getString("pode_pagtit"));
            pagamento.setPode_nsu(rs.getString("pode_nsu"));
            pagamento.setCartao_tpintegra(rs.getString("cartao_tpintegra"));
            pagamento.setCartao_codoperadora(rs.getString("cartao_codoperadora"));
            pagamento.setCartao_codbandeira(rs.getString("cartao_codbandeira"));
            pagamento.setCartao_cnpjoperadora(rs.getString("cartao_cnpjoperadora"));
            pagamento.setCartao_tband(rs.getString("cartao_tband"));
            pagamento.setDalterel_carteiradigital(rs.getString("dalterel_carteiradigital"));
            pagamento.setDalterel_psp(rs.getString("dalterel_psp"));
            pagamento.setMppoint_pagamentometodoid(rs.getString("mppoint_pagamentometodoid"));
            pagamento.setLcpix_psp(rs.getString("lcpix_psp"));
            pagamento.setQuasavan_tipo(rs.getString("quasavan_tipo"));
            pagamento.setQuasavan_bandeira(rs.getString("quasavan_bandeira"));
            pagamento.setAtivo(rs.getString("ativo"));
            lista.add(pagamento);
        }
        rs.close();
        stmt.close();
        return lista;
    }
    
    /**
     * Pay-side counterpart of getListaPagamentoReceberAtivo: active forms whose pode_rpt is 'T' or
     * 'P', in no set order.
     */
    public ArrayList<Pagamento_2> getListaPagamentoPagarAtivo() throws Exception{
        ArrayList<Pagamento_2> lista = new ArrayList<Pagamento_2>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from pagamento where ativo = 1 and pode_rpt in ('T','P');");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()){
            Pagamento_2 pagamento = new Pagamento_2();
            pagamento.setId(rs.getInt("id"));
            pagamento.setId_talbevex(rs.getInt("id_talbevex"));
            pagamento.setTipo_fpag(rs.getString("tipo_fpag"));
            pagamento.setInd_pag(rs.getString("ind_pag"));
            pagamento.setNome(rs.getString("nome"));
            pagamento.setPode_parcelar(rs.getString("pode_parcelar"));
            pagamento.setN_maxparcela(rs.getString("n_maxparcela"));
            pagamento.setDias(rs.getString("dias"));
            pagamento.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            pagamento.setRetencao(rs.getDouble("retencao"));
            pagamento.setComissao_percentual(rs.getDouble("comissao_percentual"));
            pagamento.setMensagem_cupom(rs.getString("mensagem_cupom"));
            pagamento.setPode_vercredito(rs.getString("pode_vercredito"));
            pagamento.setPode_caixa(rs.getString("pode_caixa"));
            pagamento.setPode_finalizarviaintegracao(rs.getString("pode_finalizarviaintegracao"));
            pagamento.setPode_tef(rs.getString("pode_tef"));
            pagamento.setPode_rpt(rs.getString("pode_rpt"));
            pagamento.setPode_rectit(rs.getString("pode_rectit"));
            pagamento.setPode_pagtit(rs.getString("pode_pagtit"));
            pagamento.setPode_nsu(rs.getString("pode_nsu"));
            pagamento.setCartao_tpintegra(rs.getString("cartao_tpintegra"));
            pagamento.setCartao_codoperadora(rs.getString("cartao_codoperadora"));
            pagamento.setCartao_codbandeira(rs.getString("cartao_codbandeira"));
            pagamento.setCartao_cnpjoperadora(rs.getString("cartao_cnpjoperadora"));
            pagamento.setCartao_tband(rs.getString("cartao_tband"));
            pagamento.setDalterel_carteiradigital(rs.getString("dalterel_carteiradigital"));
            pagamento.setDalterel_psp(rs.getString("dalterel_psp"));
            pagamento.setMppoint_pagamentometodoid(rs.getString("mppoint_pagamentometodoid"));
            pagamento.setLcpix_psp(rs.getString("lcpix_psp"));
            pagamento.setQuasavan_tipo(rs.getString("quasavan_tipo"));
            pagamento.setQuasavan_bandeira(rs.getString("quasavan_bandeira"));
            pagamento.setAtivo(rs.getString("ativo"));
            lista.add(pagamento);
        }
        rs.close();
        stmt.close();
        return lista;
    }
    
    /**
     * Keeps both active and inactive pay-side forms and sorts by ativo, so the '0' rows come
     * before the '1' rows. Within each group the order is whatever the database returns, because
     * there is no second sort key.
     */
    public ArrayList<Pagamento_2> getListaPagamentoPagar() throws Exception{
        ArrayList<Pagamento_2> lista = new ArrayList<Pagamento_2>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from pagamento where ativo in ('0','1') and pode_rpt in ('T','P') order by ativo;");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()){
            Pagamento_2 pagamento = new Pagamento_2();
            pagamento.setId(rs.getInt("id"));
            pagamento.setId_talbevex(rs.getInt("id_talbevex"));
            pagamento.setTipo_fpag(rs.getString("tipo_fpag"));
            pagamento.setInd_pag(rs.getString("ind_pag"));
            pagamento.setNome(rs.getString("nome"));
            pagamento.setPode_parcelar(rs.getString("pode_parcelar"));
            pagamento.setN_maxparcela(rs.getString("n_maxparcela"));
            pagamento.setDias(rs.getString("dias"));
            pagamento.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            pagamento.setRetencao(rs.getDouble("retencao"));
            pagamento.setComissao_percentual(rs.getDouble("comissao_percentual"));
            pagamento.setMensagem_cupom(rs.getString("mensagem_cupom"));
            pagamento.setPode_vercredito(rs.getString("pode_vercredito"));
            pagamento.setPode_caixa(rs.getString("pode_caixa"));
            pagamento.setPode_finalizarviaintegracao(rs.getString("pode_finalizarviaintegracao"));
            pagamento.setPode_tef(rs.getString("pode_tef"));
            pagamento.setPode_rpt(rs.getString("pode_rpt"));
            pagamento.setPode_rectit(rs.getString("pode_rectit"));
            pagamento.setPode_pagtit(rs.getString("pode_pagtit"));
            pagamento.setPode_nsu(rs.getString("pode_nsu"));
            pagamento.setCartao_tpintegra(rs.getString("cartao_tpintegra"));
            pagamento.setCartao_codoperadora(rs.getString("cartao_codoperadora"));
            pagamento.setCartao_codbandeira(rs.getString("cartao_codbandeira"));
            pagamento.setCartao_cnpjoperadora(rs.getString("cartao_cnpjoperadora"));
            pagamento.setCartao_tband(rs.getString("cartao_tband"));
            pagamento.setDalterel_carteiradigital(rs.getString("dalterel_carteiradigital"));
            pagamento.setDalterel_psp(rs.getString("dalterel_psp"));
            pagamento.setMppoint_pagamentometodoid(rs.getString("mppoint_pagamentometodoid"));
            pagamento.setLcpix_psp(rs.getString("lcpix_psp"));
            pagamento.setQuasavan_tipo(rs.getString("quasavan_tipo"));
            pagamento.setQuasavan_bandeira(rs.getString("quasavan_bandeira"));
            pagamento.setAtivo(rs.getString("ativo"));
            lista.add(pagamento);
        }
        rs.close();
        stmt.close();
        return lista;
    }
    
    /**
     * Narrows the active receive-side list, 'T' or 'R', to forms whose pode_rectit is 'S'. A form
     * with any other pode_rectit value, including null, is left out even when it is active.
     */
    public ArrayList<Pagamento_2> getListaPagamentoReceberTitulos() throws Exception{
        ArrayList<Pagamento_2> lista = new ArrayList<Pagamento_2>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from pagamento where ativo = 1 and pode_rectit = 'S' and pode_rpt in ('T','R');");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()){
            Pagamento_2 pagamento = new Pagamento_2();
            pagamento.setId(rs.getInt("id"));
            pagamento.setId_talbevex(rs.getInt("id_talbevex"));
            pagamento.setTipo_fpag(rs.getString("tipo_fpag"));
            pagamento.setInd_pag(rs.getString("ind_pag"));
            pagamento.setNome(rs.getString("nome"));
            pagamento.setPode_parcelar(rs.getString("pode_parcelar"));
            pagamento.setN_maxparcela(rs.getString("n_maxparcela"));
            pagamento.setDias(rs.getString("dias"));
            pagamento.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            pagamento.setRetencao(rs.getDouble("retencao"));
            pagamento.setComissao_percentual(rs.getDouble("comissao_percentual"));
            pagamento.setMensagem_cupom(rs.getString("mensagem_cupom"));
            pagamento.setPode_vercredito(rs.getString("pode_vercredito"));
            pagamento.setPode_caixa(rs.getString("pode_caixa"));
            pagamento.setPode_finalizarviaintegracao(rs.getString("pode_finalizarviaintegracao"));
            pagamento.setPode_tef(rs.getString("pode_tef"));
            pagamento.setPode_rpt(rs.getString("pode_rpt"));
            pagamento.setPode_rectit(rs.getString("pode_rectit"));
            pagamento.setPode_pagtit(rs.getString("pode_pagtit"));
            pagamento.setPode_nsu(rs.getString("pode_nsu"));
            pagamento.setCartao_tpintegra(rs.getString("cartao_tpintegra"));
            pagamento.setCartao_codoperadora(rs.getString("cartao_codoperadora"));
            pagamento.setCartao_codbandeira(rs.getString("cartao_codbandeira"));
            pagamento.setCartao_cnpjoperadora(rs.getString("cartao_cnpjoperadora"));
            pagamento.setCartao_tband(rs.getString("cartao_tband"));
            pagamento.setDalterel_carteiradigital(rs.getString("dalterel_carteiradigital"));
            pagamento.setDalterel_psp(rs.getString("dalterel_psp"));
            pagamento.setMppoint_pagamentometodoid(rs.getString("mppoint_pagamentometodoid"));
            pagamento.setLcpix_psp(rs.getString("lcpix_psp"));
            pagamento.setQuasavan_tipo(rs.getString("quasavan_tipo"));
            pagamento.setQuasavan_bandeira(rs.getString("quasavan_bandeira"));
            pagamento.setAtivo(rs.getString("ativo"));
            lista.add(pagamento);
        }
        rs.close();
        stmt.close();
        return lista;
    }
    
    /**
     * Searches by id or by name prefix with the same text and fills in each match's TalbeVex. For
     * example, "12" matches the form with id 12 and every name starting with "12". Results are
     * sorted by name, then by tipo_fpag.
     */
    public ArrayList<Pagamento_2> getListaPagamentoPesquisar(String nome)throws Exception{
        ArrayList<Pagamento_2> lista = new ArrayList<Pagamento_2>();
        // One TalbeVexDao is created per call and reused for every row in the loop.
        TalbeVexDao talbeVexDao = new TalbeVexDao();
        // AND binds tighter than OR, so this reads as "id = ? or (nome like ? and ativo in
        // ('0','1'))". The ativo filter therefore applies only to name matches, and a row found by
        // its id is returned whatever its ativo value.
        PreparedStatement stmt = getConnection().prepareStatement("select * from pagamento where id = ? or nome like ? and ativo in('0','1') order by nome,tipo_fpag;");
        stmt.setString(1, nome);
        // Appending % makes this a prefix match: "Car" becomes "Car%". Any % or _ inside the
        // search text also acts as a LIKE wildcard. An empty search text becomes "%", which
        // matches every non-null name.
        stmt.setString(2, nome + "%");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()){
            Pagamento_2 pagamento = new Pagamento_2();
            pagamento.setId(rs.getInt("id"));
            pagamento.setId_talbevex(rs.getInt("id_talbevex"));
            pagamento.setTipo_fpag(rs.getString("tipo_fpag"));
            pagamento.setInd_pag(rs.getString("ind_pag"));
            pagamento.setNome(rs.getString("nome"));
            pagamento.setPode_parcelar(rs.getString("pode_parcelar"));
            pagamento.setN_maxparcela(rs.getString("n_maxparcela"));
            pagamento.setDias(rs.getString("dias"));
            pagamento.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            pagamento.setRetencao(rs.getDouble("retencao"));
            pagamento.setComissao_percentual(rs.getDouble("comissao_percentual"));
            pagamento.setMensagem_cupom(rs.getString("mensagem_cupom"));
            pagamento.setPode_vercredito(rs.getString("pode_vercredito"));
            pagamento.setPode_caixa(rs.getString("pode_caixa"));
            pagamento.setPode_finalizarviaintegracao(rs.getString("pode_finalizarviaintegracao"));
            pagamento.setPode_tef(rs.getString("pode_tef"));
            pagamento.setPode_rpt(rs.getString("pode_rpt"));
            pagamento.setPode_rectit(rs.getString("pode_rectit"));
            pagamento.setPode_pagtit(rs.getString("pode_pagtit"));
            pagamento.setPode_nsu(rs.getString("pode_nsu"));
            pagamento.setCartao_tpintegra(rs.getString("cartao_tpintegra"));
            pagamento.setCartao_codoperadora(rs.getString("cartao_codoperadora"));
            pagamento.setCartao_codbandeira(rs.getString("cartao_codbandeira"));
            pagamento.setCartao_cnpjoperadora(rs.getString("cartao_cnpjoperadora"));
            pagamento.setCartao_tband(rs.getString("cartao_tband"));
            pagamento.setDalterel_carteiradigital(rs.getString("dalterel_carteiradigital"));
            pagamento.setDalterel_psp(rs.getString("dalterel_psp"));
            pagamento.setMppoint_pagamentometodoid(rs.getString("mppoint_pagamentometodoid"));
            pagamento.setLcpix_psp(rs.getString("lcpix_psp"));
            pagamento.setQuasavan_tipo(rs.getString("quasavan_tipo"));
            pagamento.setQuasavan_bandeira(rs.getString("quasavan_bandeira"));
            pagamento.setAtivo(rs.getString("ativo"));
            // Each row triggers a separate TalbeVexDao lookup, so one extra query runs per
            // form returned.
            pagamento.setTalbeVex(talbeVexDao.getTalbeVex(pagamento.getId_talbevex()));
            lista.add(pagamento);
        }
        rs.close();
        stmt.close();
        return lista;
    }
    
    /**
     * Lists every form with ativo '1' regardless of pode_rpt, each with its TalbeVex loaded. A row
     * whose ativo is stored as anything other than the text '1' is not included.
     */
    public ArrayList<Pagamento_2> getListaPagamentoAtivo()throws Exception{
        ArrayList<Pagamento_2> lista = new ArrayList<Pagamento_2>();
        TalbeVexDao talbeVexDao = new TalbeVexDao();
        PreparedStatement stmt = getConnection().prepareStatement("select * from pagamento where ativo in('1');");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()){
            Pagamento_2 pagamento = new Pagamento_2();
            pagamento.setId(rs.getInt("id"));
            pagamento.setId_talbevex(rs.getInt("id_talbevex"));
            pagamento.setTipo_fpag(rs.getString("tipo_fpag"));
            pagamento.setInd_pag(rs.getString("ind_pag"));
            pagamento.setNome(rs.getString("nome"));
            pagamento.setPode_parcelar(rs.getString("pode_parcelar"));
            pagamento.setN_maxparcela(rs.getString("n_maxparcela"));
            pagamento.setDias(rs.getString("dias"));
            pagamento.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            pagamento.setRetencao(rs.getDouble("retencao"));
            pagamento.setComissao_percentual(rs.getDouble("comissao_percentual"));
            pagamento.setMensagem_cupom(rs.getString("mensagem_cupom"));
            pagamento.setPode_vercredito(rs.getString("pode_vercredito"));
            pagamento.setPode_caixa(rs.getString("pode_caixa"));
            pagamento.setPode_finalizarviaintegracao(rs.getString("pode_finalizarviaintegracao"));
            pagamento.setPode_tef(rs.getString("pode_tef"));
            pagamento.setPode_rpt(rs.getString("pode_rpt"));
            pagamento.setPode_rectit(rs.getString("pode_rectit"));
            pagamento.setPode_pagtit(rs.getString("pode_pagtit"));
            pagamento.setPode_nsu(rs.getString("pode_nsu"));
            pagamento.setCartao_tpintegra(rs.getString("cartao_tpintegra"));
            pagamento.setCartao_codoperadora(rs.getString("cartao_codoperadora"));
            pagamento.setCartao_codbandeira(rs.getString("cartao_codbandeira"));
            pagamento.setCartao_cnpjoperadora(rs.getString("cartao_cnpjoperadora"));
            pagamento.setCartao_tband(rs.getString("cartao_tband"));
            pagamento.setDalterel_carteiradigital(rs.getString("dalterel_carteiradigital"));
            pagamento.setDalterel_psp(rs.getString("dalterel_psp"));
            pagamento.setMppoint_pagamentometodoid(rs.getString("mppoint_pagamentometodoid"));
            pagamento.setLcpix_psp(rs.getString("lcpix_psp"));
            pagamento.setQuasavan_tipo(rs.getString("quasavan_tipo"));
            pagamento.setQuasavan_bandeira(rs.getString("quasavan_bandeira"));
            pagamento.setAtivo(rs.getString("ativo"));
            // As in getListaPagamentoPesquisar, one TalbeVexDao lookup runs for each row returned,
            // so a list of n forms costs n + 1 queries in total.
            pagamento.setTalbeVex(talbeVexDao.getTalbeVex(pagamento.getId_talbevex()));
            lista.add(pagamento);
        }
        rs.close();
        stmt.close();
        return lista;
    }
    
    /**
     * Loads one form by id. The object is created before the query, so a missing id returns a
     * Pagamento_2 with no fields set by this method instead of null. Callers must test a field
     * such as the id to tell a miss from a hit.
     */
    public Pagamento_2 getPagamento(int id)throws Exception{
        Pagamento_2 pagamento = new Pagamento_2();
        // The int is placed into a quoted literal instead of bound as a parameter. Because it is
        // an int, the text can only be digits with an optional minus sign.
        PreparedStatement stmt = getConnection().prepareStatement("select * from pagamento where id  = '"+id+"';");
        ResultSet rs = stmt.executeQuery();
        // A while loop is used where the other single lookups use if. Since id selects at most one
        // row here, the loop body runs zero or one time.
        while(rs.next()){
            pagamento.setId(rs.getInt("id"));
            pagamento.setId_talbevex(rs.getInt("id_talbevex"));
            pagamento.setTipo_fpag(rs.getString("tipo_fpag"));
            pagamento.setInd_pag(rs.getString("ind_pag"));
            pagamento.setNome(rs.getString("nome"));
            pagamento.setPode_parcelar(rs.getString("pode_parcelar"));
            pagamento.setN_maxparcela(rs.getString("n_maxparcela"));
            pagamento.setDias(rs.getString("dias"));
            pagamento.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            pagamento.setRetencao(rs.getDouble("retencao"));
            pagamento.setComissao_percentual(rs.getDouble("comissao_percentual"));
            pagamento.setMensagem_cupom(rs.getString("mensagem_cupom"));
            pagamento.setPode_vercredito(rs.getString("pode_vercredito"));
            pagamento.setPode_caixa(rs.getString("pode_caixa"));
            pagamento.setPode_finalizarviaintegracao(rs.getString("pode_finalizarviaintegracao"));
            pagamento.setPode_tef(rs.getString("pode_tef"));
            pagamento.setPode_rpt(rs.getString("pode_rpt"));
            pagamento.setPode_rectit(rs.getString("pode_rectit"));
            pagamento.setPode_pagtit(rs.getString("pode_pagtit"));
            pagamento.setPode_nsu(rs.getString("pode_nsu"));
            pagamento.setCartao_tpintegra(rs.getString("cartao_tpintegra"));
            pagamento.setCartao_codoperadora(rs.getString("cartao_codoperadora"));
            pagamento.setCartao_codbandeira(rs.getString("cartao_codbandeira"));
            pagamento.setCartao_cnpjoperadora(rs.getString("cartao_cnpjoperadora"));
            pagamento.setCartao_tband(rs.getString("cartao_tband"));
            pagamento.setDalterel_carteiradigital(rs.getString("dalterel_carteiradigital"));
            pagamento.setDalterel_psp(rs.getString("dalterel_psp"));
            pagamento.setMppoint_pagamentometodoid(rs.getString("mppoint_pagamentometodoid"));
            pagamento.setLcpix_psp(rs.getString("lcpix_psp"));
            pagamento.setQuasavan_tipo(rs.getString("quasavan_tipo"));
            pagamento.setQuasavan_bandeira(rs.getString("quasavan_bandeira"));
            pagamento.setAtivo(rs.getString("ativo"));
        }
        rs.close();
        stmt.close();
        return pagamento;
    }
    
    /**
     * Finds the form matching both the card brand code and the operator code, with no ativo
     * filter, so an inactive form can be returned. If several rows match, only the first one
     * returned by the database is copied, because there is no ORDER BY. No match gives a blank
     * object.
     */
    public Pagamento_2 getPagamentoSitef(String codigoBandeira, String codigoOperadora)throws Exception{
        Pagamento_2 pagamento = new Pagamento_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from pagamento where cartao_codbandeira = ? and cartao_codoperadora = ?;");
        stmt.setString(1, codigoBandeira);
        stmt.setString(2, codigoOperadora);
        ResultSet rs = stmt.executeQuery();
        if(rs.next()){
            pagamento.setId(rs.getInt("id"));
            pagamento.setId_talbevex(rs.getInt("id_talbevex"));
            pagamento.setTipo_fpag(rs.getString("tipo_fpag"));
            pagamento.setInd_pag(rs.getString("ind_pag"));
            pagamento.setNome(rs.getString("nome"));
            pagamento.setPode_parcelar(rs.getString("pode_parcelar"));
            pagamento.setN_maxparcela(rs.getString("n_maxparcela"));
            pagamento.setDias(rs.getString("dias"));
            pagamento.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            pagamento.setRetencao(rs.getDouble("retencao"));
            pagamento.setComissao_percentual(rs.getDouble("comissao_percentual"));
            pagamento.setMensagem_cupom(rs.getString("mensagem_cupom"));
            pagamento.setPode_vercredito(rs.getString("pode_vercredito"));
            pagamento.setPode_caixa(rs.getString("pode_caixa"));
            pagamento.setPode_finalizarviaintegracao(rs.getString("pode_finalizarviaintegracao"));
            pagamento.setPode_tef(rs.getString("pode_tef"));
            pagamento.setPode_rpt(rs.getString("pode_rpt"));
            pagamento.setPode_rectit(rs.getString("pode_rectit"));
            pagamento.setPode_pagtit(rs.getString("pode_pagtit"));
            pagamento.setPode_nsu(rs.getString("pode_nsu"));
            pagamento.setCartao_tpintegra(rs.getString("cartao_tpintegra"));
            pagamento.setCartao_codoperadora(rs.getString("cartao_codoperadora"));
            pagamento.setCartao_codbandeira(rs.getString("cartao_codbandeira"));
            pagamento.setCartao_cnpjoperadora(rs.getString("cartao_cnpjoperadora"));
            pagamento.setCartao_tband(rs.getString("cartao_tband"));
            pagamento.setDalterel_carteiradigital(rs.getString("dalterel_carteiradigital"));
            pagamento.setDalterel_psp(rs.getString("dalterel_psp"));
            pagamento.setMppoint_pagamentometodoid(rs.getString("mppoint_pagamentometodoid"));
            pagamento.setLcpix_psp(rs.getString("lcpix_psp"));
            pagamento.setQuasavan_tipo(rs.getString("quasavan_tipo"));
            pagamento.setQuasavan_bandeira(rs.getString("quasavan_bandeira"));
            pagamento.setAtivo(rs.getString("ativo"));
        }
        rs.close();
        stmt.close();
        return pagamento;
    }
    
    /**
     * Matches the brand code column against nomeBandeira together with tipo_fpag. This runs the
     * same query and binding as getPagamentoTefDestaxa, so with the same arguments both methods
     * return the same form. There is no ativo filter, and with several matches the first one
     * returned is used.
     */
    public Pagamento_2 getPagamentoTefElgin(String nomeBandeira, String tipoPagamento)throws Exception{
        Pagamento_2 pagamento = new Pagamento_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from pagamento where cartao_codbandeira = ? and tipo_fpag = ?;");
        stmt.setString(1, nomeBandeira);
        stmt.setString(2, tipoPagamento);
        ResultSet rs = stmt.executeQuery();
        if(rs.next()){
            pagamento.setId(rs.getInt("id"));
            pagamento.setId_talbevex(rs.getInt("id_talbevex"));
            pagamento.setTipo_fpag(rs.getString("tipo_fpag"));
            pagamento.setInd_pag(rs.getString("ind_pag"));
            pagamento.setNome(rs.getString("nome"));
            pagamento.setPode_parcelar(rs.getString("pode_parcelar"));
            pagamento.setN_maxparcela(rs.getString("n_maxparcela"));
            pagamento.setDias(rs.getString("dias"));
            pagamento.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            pagamento.setRetencao(rs.getDouble("retencao"));
            pagamento.setComissao_percentual(rs.getDouble("comissao_percentual"));
            pagamento.setMensagem_cupom(rs.getString("mensagem_cupom"));
            pagamento.setPode_vercredito(rs.getString("pode_vercredito"));
            pagamento.setPode_caixa(rs.getString("pode_caixa"));
            pagamento.setPode_finalizarviaintegracao(rs.getString("pode_finalizarviaintegracao"));
            pagamento.setPode_tef(rs.getString("pode_tef"));
            pagamento.setPode_rpt(rs.getString("pode_rpt"));
            pagamento.setPode_rectit(rs.getString("pode_rectit"));
            pagamento.setPode_pagtit(rs.getString("pode_pagtit"));
            pagamento.setPode_nsu(rs.getString("pode_nsu"));
            pagamento.setCartao_tpintegra(rs.getString("cartao_tpintegra"));
            pagamento.setCartao_codoperadora(rs.getString("cartao_codoperadora"));
            pagamento.setCartao_codbandeira(rs.getString("cartao_codbandeira"));
            pagamento.setCartao_cnpjoperadora(rs.getString("cartao_cnpjoperadora"));
            pagamento.setCartao_tband(rs.getString("cartao_tband"));
            pagamento.setDalterel_carteiradigital(rs.getString("dalterel_carteiradigital"));
            pagamento.setDalterel_psp(rs.getString("dalterel_psp"));
            pagamento.setMppoint_pagamentometodoid(rs.getString("mppoint_pagamentometodoid"));
            pagamento.setLcpix_psp(rs.getString("lcpix_psp"));
            pagamento.setQuasavan_tipo(rs.getString("quasavan_tipo"));
            pagamento.setQuasavan_bandeira(rs.getString("quasavan_bandeira"));
            pagamento.setAtivo(rs.getString("ativo"));
        }
        rs.close();
        stmt.close();
        return pagamento;
    }
    
    /**
     * The query and binding are identical to getPagamentoTefElgin, so a change to either lookup
     * has to be copied to the other to keep them matching. The first row is used, or a blank
     * object is returned when nothing matches.
     */
    public Pagamento_2 getPagamentoTefDestaxa(String nomeBandeira, String tipoPagamento)throws Exception{
        Pagamento_2 pagamento = new Pagamento_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from pagamento where cartao_codbandeira = ? and tipo_fpag = ?;");
        stmt.setString(1, nomeBandeira);
        stmt.setString(2, tipoPagamento);
        ResultSet rs = stmt.executeQuery();
        if(rs.next()){
            pagamento.setId(rs.getInt("id"));
            pagamento.setId_talbevex(rs.getInt("id_talbevex"));
            pagamento.setTipo_fpag(rs.getString("tipo_fpag"));
            pagamento.setInd_pag(rs.getString("ind_pag"));
            pagamento.setNome(rs.getString("nome"));
            pagamento.setPode_parcelar(rs.getString("pode_parcelar"));
            pagamento.setN_maxparcela(rs.getString("n_maxparcela"));
            pagamento.setDias(rs.getString("dias"));
            pagamento.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            pagamento.setRetencao(rs.getDouble("retencao"));
            pagamento.setComissao_percentual(rs.getDouble("comissao_percentual"));
            pagamento.setMensagem_cupom(rs.getString("mensagem_cupom"));
            pagamento.setPode_vercredito(rs.getString("pode_vercredito"));
            pagamento.setPode_caixa(rs.getString("pode_caixa"));
            pagamento.setPode_finalizarviaintegracao(rs.getString("pode_finalizarviaintegracao"));
            pagamento.setPode_tef(rs.getString("pode_tef"));
            pagamento.setPode_rpt(rs.getString("pode_rpt"));
            pagamento.setPode_rectit(rs.getString("pode_rectit"));
            pagamento.setPode_pagtit(rs.getString("pode_pagtit"));
            pagamento.setPode_nsu(rs.getString("pode_nsu"));
            pagamento.setCartao_tpintegra(rs.getString("cartao_tpintegra"));
            pagamento.setCartao_codoperadora(rs.getString("cartao_codoperadora"));
            pagamento.setCartao_codbandeira(rs.getString("cartao_codbandeira"));
            pagamento.setCartao_cnpjoperadora(rs.getString("cartao_cnpjoperadora"));
            pagamento.setCartao_tband(rs.getString("cartao_tband"));
            pagamento.setDalterel_carteiradigital(rs.getString("dalterel_carteiradigital"));
            pagamento.setDalterel_psp(rs.getString("dalterel_psp"));
            pagamento.setMppoint_pagamentometodoid(rs.getString("mppoint_pagamentometodoid"));
            pagamento.setLcpix_psp(rs.getString("lcpix_psp"));
            pagamento.setQuasavan_tipo(rs.getString("quasavan_tipo"));
            pagamento.setQuasavan_bandeira(rs.getString("quasavan_bandeira"));
            pagamento.setAtivo(rs.getString("ativo"));
        }
        rs.close();
        stmt.close();
        return pagamento;
    }
    
    /**
     * Looks up the form by its Dalterel wallet and PSP pair, whether or not it is active. The first
     * match is used, or a blank object is returned.
     */
    public Pagamento_2 getPagamentoDalterel(String carteiraDigital, String psp)throws Exception{
        Pagamento_2 pagamento = new Pagamento_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from pagamento where dalterel_carteiradigital = ? and dalterel_psp = ?;");
        stmt.setString(1, carteiraDigital);
        stmt.setString(2, psp);
        ResultSet rs = stmt.executeQuery();
        if(rs.next()){
            pagamento.setId(rs.getInt("id"));
            pagamento.setId_talbevex(rs.getInt("id_talbevex"));
            pagamento.setTipo_fpag(rs.getString("tipo_fpag"));
            pagamento.setInd_pag(rs.getString("ind_pag"));
            pagamento.setNome(rs.getString("nome"));
            pagamento.setPode_parcelar(rs.getString("pode_parcelar"));
            pagamento.setN_maxparcela(rs.getString("n_maxparcela"));
            pagamento.setDias(rs.getString("dias"));
            pagamento.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            pagamento.setRetencao(rs.getDouble("retencao"));
            pagamento.setComissao_percentual(rs.getDouble("comissao_percentual"));
            pagamento.setMensagem_cupom(rs.getString("mensagem_cupom"));
            pagamento.setPode_vercredito(rs.getString("pode_vercredito"));
            pagamento.setPode_caixa(rs.getString("pode_caixa"));
            pagamento.setPode_finalizarviaintegracao(rs.getString("pode_finalizarviaintegracao"));
            pagamento.setPode_tef(rs.getString("pode_tef"));
            pagamento.setPode_rpt(rs.getString("pode_rpt"));
            pagamento.setPode_rectit(rs.getString("pode_rectit"));
            pagamento.setPode_pagtit(rs.getString("pode_pagtit"));
            pagamento.setPode_nsu(rs.getString("pode_nsu"));
            pagamento.setCartao_tpintegra(rs.getString("cartao_tpintegra"));
            pagamento.setCartao_codoperadora(rs.getString("cartao_codoperadora"));
            pagamento.setCartao_codbandeira(rs.getString("cartao_codbandeira"));
            pagamento.setCartao_cnpjoperadora(rs.getString("cartao_cnpjoperadora"));
            pagamento.setCartao_tband(rs.getString("cartao_tband"));
            pagamento.setDalterel_carteiradigital(rs.getString("dalterel_carteiradigital"));
            pagamento.setDalterel_psp(rs.getString("dalterel_psp"));
            pagamento.setMppoint_pagamentometodoid(rs.getString("mppoint_pagamentometodoid"));
            pagamento.setLcpix_psp(rs.getString("lcpix_psp"));
            pagamento.setQuasavan_tipo(rs.getString("quasavan_tipo"));
            pagamento.setQuasavan_bandeira(rs.getString("quasavan_bandeira"));
            pagamento.setAtivo(rs.getString("ativo"));
        }
        rs.close();
        stmt.close();
        return pagamento;
    }
    
    /**
     * Looks up the form whose mppoint_pagamentometodoid equals the given text, whether active or
     * not. Only the first matching row is copied, and a blank object is returned when there is
     * none.
     */
    public Pagamento_2 getPagamentoMpPoint(String payment_method_id)throws Exception{
        Pagamento_2 pagamento = new Pagamento_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from pagamento where mppoint_pagamentometodoid = ?;");
        stmt.setString(1, payment_method_id);
        ResultSet rs = stmt.executeQuery();
        if(rs.next()){
            pagamento.setId(rs.getInt("id"));
            pagamento.setId_talbevex(rs.getInt("id_talbevex"));
            pagamento.setTipo_fpag(rs.getString("tipo_fpag"));
            pagamento.setInd_pag(rs.getString("ind_pag"));
            pagamento.setNome(rs.getString("nome"));
            pagamento.setPode_parcelar(rs.getString("pode_parcelar"));
            pagamento.setN_maxparcela(rs.getString("n_maxparcela"));
            pagamento.setDias(rs.getString("dias"));
            pagamento.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            pagamento.setRetencao(rs.getDouble("retencao"));
            pagamento.setComissao_percentual(rs.getDouble("comissao_percentual"));
            pagamento.setMensagem_cupom(rs.getString("mensagem_cupom"));
            pagamento.setPode_vercredito(rs.getString("pode_vercredito"));
            pagamento.setPode_caixa(rs.getString("pode_caixa"));
            pagamento.setPode_finalizarviaintegracao(rs.getString("pode_finalizarviaintegracao"));
            pagamento.setPode_tef(rs.getString("pode_tef"));
            pagamento.setPode_rpt(rs.getString("pode_rpt"));
            pagamento.setPode_rectit(rs.getString("pode_rectit"));
            pagamento.setPode_pagtit(rs.getString("pode_pagtit"));
            pagamento.setPode_nsu(rs.getString("pode_nsu"));
            pagamento.setCartao_tpintegra(rs.getString("cartao_tpintegra"));
            pagamento.setCartao_codoperadora(rs.getString("cartao_codoperadora"));
            pagamento.setCartao_codbandeira(rs.getString("cartao_codbandeira"));
            pagamento.setCartao_cnpjoperadora(rs.getString("cartao_cnpjoperadora"));
            pagamento.setCartao_tband(rs.getString("cartao_tband"));
            pagamento.setDalterel_carteiradigital(rs.getString("dalterel_carteiradigital"));
            pagamento.setDalterel_psp(rs.getString("dalterel_psp"));
            pagamento.setMppoint_pagamentometodoid(rs.getString("mppoint_pagamentometodoid"));
            pagamento.setLcpix_psp(rs.getString("lcpix_psp"));
            pagamento.setQuasavan_tipo(rs.getString("quasavan_tipo"));
            pagamento.setQuasavan_bandeira(rs.getString("quasavan_bandeira"));
            pagamento.setAtivo(rs.getString("ativo"));
        }
        rs.close();
        stmt.close();
        return pagamento;
    }

    /**
     * Takes no arguments and looks for the fixed lcpix_psp text 'LC Pay', with no ativo filter. If
     * several forms carry that value, the first one returned by the database is used. If none do,
     * the object comes back blank.
     */
    public Pagamento_2 getPagamentoAlleRio() throws Exception {
        Pagamento_2 pagamento = new Pagamento_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from pagamento where lcpix_psp = 'LC Pay';");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            pagamento.setId(rs.getInt("id"));
            pagamento.setId_talbevex(rs.getInt("id_talbevex"));
            pagamento.setTipo_fpag(rs.getString("tipo_fpag"));
            pagamento.setInd_pag(rs.getString("ind_pag"));
            pagamento.setNome(rs.getString("nome"));
            pagamento.setPode_parcelar(rs.getString("pode_parcelar"));
            pagamento.setN_maxparcela(rs.getString("n_maxparcela"));
            pagamento.setDias(rs.getString("dias"));
            pagamento.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            pagamento.setRetencao(rs.getDouble("retencao"));
            pagamento.setComissao_percentual(rs.getDouble("comissao_percentual"));
            pagamento.setMensagem_cupom(rs.getString("mensagem_cupom"));
            pagamento.setPode_vercredito(rs.getString("pode_vercredito"));
            pagamento.setPode_caixa(rs.getString("pode_caixa"));
            pagamento.setPode_finalizarviaintegracao(rs.getString("pode_finalizarviaintegracao"));
            pagamento.setPode_tef(rs.getString("pode_tef"));
            pagamento.setPode_rpt(rs.getString("pode_rpt"));
            pagamento.setPode_rectit(rs.getString("pode_rectit"));
            pagamento.setPode_pagtit(rs.getString("pode_pagtit"));
            pagamento.setPode_nsu(rs.getString("pode_nsu"));
            pagamento.setCartao_tpintegra(rs.getString("cartao_tpintegra"));
            pagamento.setCartao_codoperadora(rs.getString("cartao_codoperadora"));
            pagamento.setCartao_codbandeira(rs.getString("cartao_codbandeira"));
            pagamento.setCartao_cnpjoperadora(rs.getString("cartao_cnpjoperadora"));
            pagamento.setCartao_tband(rs.getString("cartao_tband"));
            pagamento.setDalterel_carteiradigital(rs.getString("dalterel_carteiradigital"));
            pagamento.setDalterel_psp(rs.getString("dalterel_psp"));
            pagamento.setMppoint_pagamentometodoid(rs.getString("mppoint_pagamentometodoid"));
            pagamento.setLcpix_psp(rs.getString("lcpix_psp"));
            pagamento.setQuasavan_tipo(rs.getString("quasavan_tipo"));
            pagamento.setQuasavan_bandeira(rs.getString("quasavan_bandeira"));
            pagamento.setAtivo(rs.getString("ativo"));
        }
        rs.close();
        stmt.close();
        return pagamento;
    }

    /**
     * Needs both the QuasaVan type and the brand to match. verificaFormaPagamentoQuasaVan checks
     * the type alone, so that check can succeed for a pair this lookup does not find. The first
     * match is used, or a blank object is returned when there is none.
     */
    public Pagamento_2 getPagamentoQuasaVan(String payment_type, String card_brand) throws Exception {
        Pagamento_2 pagamento = new Pagamento_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from pagamento where quasavan_tipo = ?  and  quasavan_bandeira = ?;");
        stmt.setString(1, payment_type);
        stmt.setString(2, card_brand);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            pagamento.setId(rs.getInt("id"));
            pagamento.setId_talbevex(rs.getInt("id_talbevex"));
            pagamento.setTipo_fpag(rs.getString("tipo_fpag"));
            pagamento.setInd_pag(rs.getString("ind_pag"));
            pagamento.setNome(rs.getString("nome"));
            pagamento.setPode_parcelar(rs.getString("pode_parcelar"));
            pagamento.setN_maxparcela(rs.getString("n_maxparcela"));
            pagamento.setDias(rs.getString("dias"));
            pagamento.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            pagamento.setRetencao(rs.getDouble("retencao"));
            pagamento.setComissao_percentual(rs.getDouble("comissao_percentual"));
            pagamento.setMensagem_cupom(rs.getString("mensagem_cupom"));
            pagamento.setPode_vercredito(rs.getString("pode_vercredito"));
            pagamento.setPode_caixa(rs.getString("pode_caixa"));
            pagamento.setPode_finalizarviaintegracao(rs.getString("pode_finalizarviaintegracao"));
            pagamento.setPode_tef(rs.getString("pode_tef"));
            pagamento.setPode_rpt(rs.getString("pode_rpt"));
            pagamento.setPode_rectit(rs.getString("pode_rectit"));
            pagamento.setPode_pagtit(rs.getString("pode_pagtit"));
            pagamento.setPode_nsu(rs.getString("pode_nsu"));
            pagamento.setCartao_tpintegra(rs.getString("cartao_tpintegra"));
            pagamento.setCartao_codoperadora(rs.getString("cartao_codoperadora"));
            pagamento.setCartao_codbandeira(rs.getString("cartao_codbandeira"));
            pagamento.setCartao_cnpjoperadora(rs.getString("cartao_cnpjoperadora"));
            pagamento.setCartao_tband(rs.getString("cartao_tband"));
            pagamento.setDalterel_carteiradigital(rs.getString("dalterel_carteiradigital"));
            pagamento.setDalterel_psp(rs.getString("dalterel_psp"));
            pagamento.setMppoint_pagamentometodoid(rs.getString("mppoint_pagamentometodoid"));
            pagamento.setLcpix_psp(rs.getString("lcpix_psp"));
            pagamento.setQuasavan_tipo(rs.getString("quasavan_tipo"));
            pagamento.setQuasavan_bandeira(rs.getString("quasavan_bandeira"));
            pagamento.setAtivo(rs.getString("ativo"));
        }
        rs.close();
        stmt.close();
        return pagamento;
    }
    
    /**
     * Returns true when the name is free and false when some existing form, active or not, has the
     * same name after trimming and ignoring case. For example, " Pix " clashes with "PIX". An
     * empty table gives true, and the argument must not be null, since trim() is called on it.
     */
    public boolean verificaNomePagamento(String nome)throws Exception{
        // Every name is fetched and compared in Java rather than in SQL, so the cost grows with
        // the size of the table. The break stops reading at the first clash.
        PreparedStatement stmt = getConnection().prepareStatement("select nome from pagamento");
        ResultSet rs = stmt.executeQuery();
        boolean val = true;
        while (rs.next()){
            if (rs.getString("nome").trim().equalsIgnoreCase(nome.trim())){
                val = false;
                break;
            }
        }
        rs.close();
        stmt.close();
        return val;
    }
    
    /**
     * True when at least one active form, ativo '1', carries this wallet and PSP pair. Both paths
     * close the result set and the statement before returning.
     */
    public boolean verificaFormaPagamentoDalterel(String carteiraDigital, String psp)throws Exception{
        PreparedStatement stmt = getConnection().prepareStatement("select id from pagamento where dalterel_carteiradigital = ? and dalterel_psp = ? and ativo = '1';");
        stmt.setString(1, carteiraDigital);
        stmt.setString(2, psp);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()){
            rs.close();
            stmt.close();
            return true;
        }
        rs.close();
        stmt.close();
        return false;
    }
    
    /**
     * Returns true on the first row found. The false branch is reached only when no form, active
     * or inactive, has the pair.
     */
    public boolean verificaIntegracaoDalterelExistente(String carteiraDigital, String dalterel_psp)throws Exception{
        // This is the same check as verificaFormaPagamentoDalterel without the ativo filter, so
        // inactive forms also count as existing.
        PreparedStatement stmt = getConnection().prepareStatement("select id from pagamento where dalterel_carteiradigital = ? and dalterel_psp = ?;");
        stmt.setString(1, carteiraDigital);
        stmt.setString(2, dalterel_psp);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()){
            rs.close();
            stmt.close();
            return true;
        }
        rs.close();
        stmt.close();
        return false;
    }
    /**
     * LC Pix counterpart of verificaFormaPagamentoDalterel: true when an active form has this
     * lcpix_psp value. verificaIntegracaoLcPixExistente runs the same test without the ativo
     * filter.
     */
    public boolean verificaFormaPagamentoLcPix(String lcpix_psp)throws Exception{
        PreparedStatement stmt = getConnection().prepareStatement("select id from pagamento where lcpix_psp = ? and ativo = '1';");
        stmt.setString(1, lcpix_psp);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()){
            rs.close();
            stmt.close();
            return true;
        }
        rs.close();
        stmt.close();
        return false;
    }

    /**
     * Returns true on the first active match and false otherwise, closing the result set and
     * statement on both paths.
     */
    public boolean verificaFormaPagamentoQuasaVan(String tipo) throws Exception{
        // Matches on the QuasaVan type alone, ignoring the brand, and only among active forms.
        PreparedStatement stmt = getConnection().prepareStatement("select id from pagamento where quasavan_tipo = ? and ativo = '1';");
        stmt.setString(1, tipo);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()){
            rs.close();
            stmt.close();
            return true;
        }
        rs.close();
        stmt.close();
        return false;
    }

    /**
     * True when any form, active or inactive, has the given lcpix_psp. Because of that, an
     * inactive form is enough to make this return true while verificaFormaPagamentoLcPix returns
     * false for the same value.
     */
    public boolean verificaIntegracaoLcPixExistente(String lcpix_psp)throws Exception{
        PreparedStatement stmt = getConnection().prepareStatement("select id from pagamento where lcpix_psp = ? ;");
        stmt.setString(1, lcpix_psp);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()){
            rs.close();
            stmt.close();
            return true;
        }
        rs.close();
        stmt.close();
        return false;
    }
    
    /**
     * Sums what a client owes on open receber rows (status 'CA', type other than 'CC') whose form
     * has pode_vercredito 'S'. A row that is not overdue adds its original value, and an overdue
     * row adds that value plus a daily charge times the number of days late. A client with no such
     * rows gets 0.
     */
    public double getDebito(int id_cliente)throws Exception{
        double corrigido = 0;
        // In MySQL, datediff(a, b) is a minus b in days, so dias is negative once the due date has
        // passed. Both join conditions sit in the last ON clause, which links each row to its form
        // and to its company's juros_diario. The client id is concatenated as an int.
        String sql = "select r.valor_original,e.juros_diario juros, if(r.status = 'CR',(select datediff(r.vencimento,r.data_rec)) ,(select datediff(r.vencimento,curdate())) ) as dias from receber r inner join pagamento p inner join empresa e on r.id_pagamento = p.id and r.id_empresa = e.id where r.tipo <> 'CC' and status = 'CA' and p.pode_vercredito = 'S' and r.id_cliente = "+id_cliente+";";
        PreparedStatement stmt1 = getConnection().prepareStatement(sql);
        ResultSet rs = stmt1.executeQuery();
        while (rs.next()){
            double valor_original = rs.getDouble("valor_original");
            double juros_diario = rs.getDouble("juros");
            int dias = rs.getInt("dias");
            // Only a negative dias adds a charge. A due date of today gives 0 and is counted at
            // its original value.
            if (dias < 0){
                double desconto = Funcoes.acrescimo(valor_original,juros_diario);
                // The day count is turned positive before multiplying. For example, if
                // Funcoes.acrescimo returned 0.5 for a 100.0 title that is 10 days late (dias =
                // -10), this adds 0.5 * 10 + 100.0 = 105.0 to the total.
                corrigido += ((desconto * (dias * -1)) + valor_original);
            }else{
                corrigido += valor_original;
            }
        }
        rs.close();
        stmt1.close();
        return corrigido;
    }
    
    /**
     * True when the client has at least one open, non-'CC' receber row on a credit-viewing form
     * whose due date is before today. It uses the same filters as getDebito but only asks whether
     * any row is overdue, and it stops at the first row found.
     */
    public boolean isDevendo(int id_cliente)throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("select r.id from receber r inner join pagamento p on r.id_pagamento = p.id where p.pode_vercredito = 'S' and (datediff(r.vencimento,curdate())) < 0 and r.tipo <> 'CC' and r.status = 'CA' and r.id_cliente = '"+id_cliente+"';");
        ResultSet rs = stmt.executeQuery();
        boolean val;
        if (rs.next()){
            val = true;
        }else{
            val = false;
        }
        rs.close();
        stmt.close();
        return val;
    }
    
    /**
     * Returns the recebimento rows of type 'FE' for one control id, newest id first. An empty list
     * means none were found.
     */
    public ArrayList<Recebimento_2> getEstorno(int id_controle)throws Exception{
        ArrayList<Recebimento_2> lista = new ArrayList<Recebimento_2>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from recebimento where id_controle = '"+id_controle+"' and tipo = 'FE' order by id desc;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()){
            Recebimento_2 recebimento = new Recebimento_2();
            recebimento.setId(rs.getInt("id"));
            recebimento.setValor(rs.getDouble("valor"));
            recebimento.setData_hora(rs.getString("data_hora"));
            recebimento.setId_controle(rs.getInt("id_controle"));
            recebimento.setTipo(rs.getString("tipo"));
            recebimento.setNumero_parcelas(rs.getString("numero_parcelas"));
            recebimento.setReferente(rs.getString("referente"));
            recebimento.setId_pagamento(rs.getInt("id_pagamento"));
            recebimento.setId_caixa(rs.getInt("id_caixa"));
            recebimento.setId_usuario(rs.getInt("id_usuario"));
            recebimento.setId_empresa(rs.getInt("id_empresa"));
            recebimento.setId_usuarioautorizo(rs.getInt("id_usuarioautorizo"));
            recebimento.setData_horaautorizo(rs.getString("data_horaautorizo"));
            // Each row triggers two more queries: getPagamento for its form, and a new UsuarioDao
            // for the user in id_usuarioautorizo. A missing form gives a blank Pagamento_2, as
            // getPagamento does.
            recebimento.setPagamento(getPagamento(recebimento.getId_pagamento()));
            recebimento.setUsuarioAutotizo(new UsuarioDao().getUsuario(recebimento.getId_usuarioautorizo()));
            lista.add(recebimento);
        }
        rs.close();
        stmt.close();
        return lista;
    }
    
    /**
     * Builds a plain-text summary of the payments recorded for one control id and type: one line
     * per recebimento, followed by a total line. With no rows, the result is only the total line
     * with a total of 0.
     */
    public String getPagamentos(int id_controle,String tipo)throws Exception{
        String pg = "";
        double total = 0;
        PreparedStatement stmt = getConnection().prepareStatement("select p.nome,r.numero_parcelas,r.valor FROM recebimento r inner join pagamento p on r.id_pagamento = p.id where id_controle = ? and r.tipo = ?;");
        stmt.setInt(1, id_controle);
        stmt.setString(2, tipo);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()){
            // Each line is the form name, then "nX" when the installment count is not "0", then
            // the amount formatted by Funcoes.formatoReal and a newline. For example, with the
            // name "Cartao", 3 installments and an amount of 150 the line is "Cartao 3X   "
            // followed by the formatted 150. numero_parcelas must not be null, since equals is
            // called on it.
            pg += (rs.getString("nome")+" "+(rs.getString("numero_parcelas").equals("0") ? "" : rs.getString("numero_parcelas")+"X")+"   "+Funcoes.formatoReal(rs.getDouble("valor"))+"\n");
            total += rs.getDouble("valor");
        }
        rs.close();
        stmt.close();
        // The total is added once after the loop, so it is always the last line and has no
        // trailing newline.
        pg += "TOTAL PAGAMENTO:    " + Funcoes.formatoReal(total);
        return pg;
    }
    
    /**
     * True when any recebimento row with this control id has a data_hora between the two bounds,
     * both included as BETWEEN works in SQL. The bounds and the id are bound as text, and the
     * database does the comparison.
     */
    public boolean pertenceMovimento(String dataInicial, String dataFinal, String id_controle)throws Exception{
        PreparedStatement stmt = getConnection().prepareStatement("SELECT id FROM recebimento r where data_hora between ? and ? and id_controle = ?;");
        stmt.setString(1, dataInicial);
        stmt.setString(2, dataFinal);
        stmt.setString(3, id_controle);
        ResultSet rs = stmt.executeQuery();
        boolean val;
        if (rs.next()){
            val = true;
        }else{
            val = false;
        }
        rs.close();
        stmt.close();
        return val;
    }

}
