/*
 * Reads and writes the fPop table, one header row per sale record, and the fpopdet table, where
 * each detail row points back to a header through id_fpop. A new sale is saved with inserirFPop
 * first, which puts the generated id on the object; that id is then passed to inserirFPopDet so
 * the detail rows join to the header. The lookup and search methods rebuild FPop objects and also
 * fetch the linked seller, PBM patient and company, each through its own DAO. getListaPagamento
 * adds up the detail rows of one header and turns the government-paid share into a payment entry,
 * using the payment id from FPopConfigDao.
 */
package ObteZo;

import Conecxao.GenericDAO;

import Empresa.EmpresaDao;

import Paciente.PacientePbmDao;

import Recebimento.Recebimento_2;

import Usuario.UsuarioDao;

import Util.Funcoes;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Every method gets its database connection from getConnection(), which GenericDAO provides, and
 * throws any SQL error on to the caller.
 */
public class FPopDao extends GenericDAO {

    public FPopDao() {
    }

    /**
     * Inserts one header row from the 34 fields of fPop. The placeholder numbers must stay in the
     * same order as the column list; a column added to one side only would shift every later value
     * into the wrong column.
     */
    public void inserirFPop(FPop fPop) throws Exception {

        String sql = "insert into fPop (codigo_solicitacao,codigo_coo,nome_paciente,tipo_medico,crmrms_medico,uf_medico,data_precricao,codigo_datasus,codigo_datasuscom,codigo_datasusest,codigo_retorno,codigo_retornocom,codigo_retornoest,msg_retorno,msg_retornocom,msg_retornoest,cpf_paciente,cpf_pacientecom,total_venda,total_ms,total_paciente,cupom_vinculado,tipo,status,datahora_preautorizacao,datahora_confirmacao,datahora_estorno,bitshop_arquivo,id_empresa,id_usuario,id_usuarioestorno,id_vendedor,id_pacientepbm,id_venda) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, fPop.getCodigo_solicitacao());
        stmt.setString(2, fPop.getCodigo_coo());
        stmt.setString(3, fPop.getNome_paciente());
        stmt.setString(4, fPop.getTipo_medico());
        stmt.setString(5, fPop.getCrmrms_medico());
        stmt.setString(6, fPop.getUf_medico());
        stmt.setString(7, fPop.getData_precricao());
        stmt.setString(8, fPop.getCodigo_datasus());
        stmt.setString(9, fPop.getCodigo_datasuscom());
        stmt.setString(10, fPop.getCodigo_datasusest());
        stmt.setString(11, fPop.getCodigo_retorno());
        stmt.setString(12, fPop.getCodigo_retornocom());
        stmt.setString(13, fPop.getCodigo_retornoest());
        stmt.setString(14, fPop.getMsg_retorno());
        stmt.setString(15, fPop.getMsg_retornocom());
        stmt.setString(16, fPop.getMsg_retornoest());
        stmt.setString(17, fPop.getCpf_paciente());
        stmt.setString(18, fPop.getCpf_pacientecom());
        stmt.setDouble(19, fPop.getTotal_venda());
        stmt.setDouble(20, fPop.getTotal_ms());
        stmt.setDouble(21, fPop.getTotal_paciente());
        stmt.setString(22, fPop.getCupom_vinculado());
        stmt.setString(23, fPop.getTipo());
        stmt.setString(24, fPop.getStatus());
        stmt.setString(25, fPop.getDatahora_preautorizacao());
        stmt.setString(26, fPop.getDatahora_confirmacao());
        stmt.setString(27, fPop.getDatahora_estorno());
        stmt.setString(28, fPop.getBitshop_arquivo());
        stmt.setInt(29, fPop.getId_empresa());
        stmt.setInt(30, fPop.getId_usuario());
        stmt.setInt(31, fPop.getId_usuarioestorno());
        stmt.setInt(32, fPop.getId_vendedor());
        stmt.setInt(33, fPop.getId_pacientepbm());
        stmt.setInt(34, fPop.getId_venda());
        // The id must be read back only after the row has been executed, so that the value
        // Funcoes.getUltimoId() returns can refer to this insert.
        stmt.execute();
        stmt.close();
        // The id is written back onto the object so that the caller can pass fPop.getId() to
        // inserirFPopDet and later use it in alterarFPop, which matches rows by that id.
        fPop.setId(Funcoes.getUltimoId());
    }

    /**
     * Overwrites all 34 data columns of the header row whose id equals fPop.getId(). No column is
     * left out, so fields the caller never loaded are written back with whatever the object holds.
     * If the id matches no row, nothing changes and no error is raised.
     */
    public void alterarFPop(FPop fPop) throws Exception {
        String sql = " update fPop set codigo_solicitacao = ?,codigo_coo = ?,nome_paciente = ?,tipo_medico = ?,crmrms_medico = ?,uf_medico = ?,data_precricao = ?,codigo_datasus = ?,codigo_datasuscom = ?,codigo_datasusest = ?,codigo_retorno = ?,codigo_retornocom = ?,codigo_retornoest = ?,msg_retorno = ?,msg_retornocom = ?,msg_retornoest = ?,cpf_paciente = ?,cpf_pacientecom = ?,total_venda = ?,total_ms = ?,total_paciente = ?,cupom_vinculado = ?,tipo = ?,status = ?,datahora_preautorizacao = ?,datahora_confirmacao = ?,datahora_estorno = ?,bitshop_arquivo = ?,id_empresa = ?,id_usuario = ?,id_usuarioestorno = ?,id_vendedor = ?,id_pacientepbm = ?,id_venda = ? where id = ? ;";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, fPop.getCodigo_solicitacao());
        stmt.setString(2, fPop.getCodigo_coo());
        stmt.setString(3, fPop.getNome_paciente());
        stmt.setString(4, fPop.getTipo_medico());
        stmt.setString(5, fPop.getCrmrms_medico());
        stmt.setString(6, fPop.getUf_medico());
        stmt.setString(7, fPop.getData_precricao());
        stmt.setString(8, fPop.getCodigo_datasus());
        stmt.setString(9, fPop.getCodigo_datasuscom());
        stmt.setString(10, fPop.getCodigo_datasusest());
        stmt.setString(11, fPop.getCodigo_retorno());
        stmt.setString(12, fPop.getCodigo_retornocom());
        stmt.setString(13, fPop.getCodigo_retornoest());
        stmt.setString(14, fPop.getMsg_retorno());
        stmt.setString(15, fPop.getMsg_retornocom());
        stmt.setString(16, fPop.getMsg_retornoest());
        stmt.setString(17, fPop.getCpf_paciente());
        stmt.setString(18, fPop.getCpf_pacientecom());
        stmt.setDouble(19, fPop.getTotal_venda());
        stmt.setDouble(20, fPop.getTotal_ms());
        stmt.setDouble(21, fPop.getTotal_paciente());
        stmt.setString(22, fPop.getCupom_vinculado());
        stmt.setString(23, fPop.getTipo());
        stmt.setString(24, fPop.getStatus());
        stmt.setString(25, fPop.getDatahora_preautorizacao());
        stmt.setString(26, fPop.getDatahora_confirmacao());
        stmt.setString(27, fPop.getDatahora_estorno());
        stmt.setString(28, fPop.getBitshop_arquivo());
        stmt.setInt(29, fPop.getId_empresa());
        stmt.setInt(30, fPop.getId_usuario());
        stmt.setInt(31, fPop.getId_usuarioestorno());
        stmt.setInt(32, fPop.getId_vendedor());
        stmt.setInt(33, fPop.getId_pacientepbm());
        stmt.setInt(34, fPop.getId_venda());
        // The id is bound last, at position 35, because its placeholder is the final one, in the
        // where clause.
        stmt.setInt(35, fPop.getId());
        stmt.execute();
        stmt.close();
    }

    /**
     * Looks up a header by codigo_datasus. If no row matches, a fresh FPop is returned with no
     * fields set from the table, so callers cannot tell a missed lookup from a null. If several
     * rows match, the same object is overwritten on each pass and the last row read is the one
     * returned.
     */
    public FPop getFPop(String codigo_datasus) throws Exception {
        FPop fPop = new FPop();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from FPop where codigo_datasus = ?;");
        stmt.setString(1, codigo_datasus);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            //Pega o resultado do select.
            fPop.setId(rs.getInt("id"));
            fPop.setCodigo_solicitacao(rs.getString("codigo_solicitacao"));
            fPop.setCodigo_coo(rs.getString("codigo_coo"));
            fPop.setNome_paciente(rs.getString("nome_paciente"));
            fPop.setTipo_medico(rs.getString("tipo_medico"));
            fPop.setCrmrms_medico(rs.getString("crmrms_medico"));
            fPop.setUf_medico(rs.getString("uf_medico"));
            fPop.setData_precricao(rs.getString("data_precricao"));
            fPop.setCodigo_datasus(rs.getString("codigo_datasus"));
            fPop.setCodigo_datasuscom(rs.getString("codigo_datasuscom"));
            fPop.setCodigo_datasusest(rs.getString("codigo_datasusest"));
            fPop.setCodigo_retorno(rs.getString("codigo_retorno"));
            fPop.setCodigo_retornocom(rs.getString("codigo_retornocom"));
            fPop.setCodigo_retornoest(rs.getString("codigo_retornoest"));
            fPop.setMsg_retorno(rs.getString("msg_retorno"));
            fPop.setMsg_retornocom(rs.getString("msg_retornocom"));
            fPop.setMsg_retornoest(rs.getString("msg_retornoest"));
            fPop.setCpf_paciente(rs.getString("cpf_paciente"));
            fPop.setCpf_pacientecom(rs.getString("cpf_pacientecom"));
            fPop.setTotal_venda(rs.getDouble("total_venda"));
            fPop.setTotal_ms(rs.getDouble("total_ms"));
            fPop.setTotal_paciente(rs.getDouble("total_paciente"));
            fPop.setCupom_vinculado(rs.getString("cupom_vinculado"));
            fPop.setTipo(rs.getString("tipo"));
            fPop.setStatus(rs.getString("status"));
            fPop.setDatahora_preautorizacao(rs.getString("datahora_preautorizacao"));
            fPop.setDatahora_confirmacao(rs.getString("datahora_confirmacao"));
            fPop.setDatahora_estorno(rs.getString("datahora_estorno"));
            fPop.setBitshop_arquivo(rs.getString("bitshop_arquivo"));
            fPop.setId_empresa(rs.getInt("id_empresa"));
            fPop.setId_usuario(rs.getInt("id_usuario"));
            fPop.setId_usuarioestorno(rs.getInt("id_usuarioestorno"));
            fPop.setId_vendedor(rs.getInt("id_vendedor"));
            fPop.setId_pacientepbm(rs.getInt("id_pacientepbm"));
            fPop.setId_venda(rs.getInt("id_venda"));
            
            // Three extra queries run for each matching row to attach the seller, the PBM patient
            // and the company; they use ids taken from the row just read, so these lines must stay
            // after the id setters.
            fPop.setVendedor(new UsuarioDao().getUsuario(fPop.getId_vendedor()));
            fPop.setPacientePbm(new PacientePbmDao().getPacientePbm(fPop.getId_pacientepbm()));
            fPop.setEmpresa(new EmpresaDao().getEmpresa(fPop.getId_empresa()));
            
        }
        rs.close();
        stmt.close();
        return fPop;
    }

    /**
     * Inserts one fpopdet row for each item in lista, and every row gets id_fPop as its parent id
     * whatever the item's own id_fpop field holds. An empty list does nothing. Each item gets and
     * closes its own statement, so if one insert fails, the rows before it have already been
     * executed and the exception ends the loop.
     */
    public void inserirFPopDet(ArrayList<FPopDet> lista, int id_fPop) throws Exception {
        PreparedStatement stmt = null;
        for (FPopDet fPopDet : lista) {
            String sql = "insert into fpopdet (id_produto,id_fpop,codigo_barras,codigo_barrascom,codigo_barrasest,qtd_cx,qtd_solicitada,qtd_diaria,preco_venda,qtd_cxautorizada,qtd_autorizada,valor_ms,valor_paciente,codigo_retorno,codigo_retornocon,codigo_retornoest,msg_retorno,msg_retornocon,msg_retornoest) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ";
            stmt = getConnection().prepareStatement(sql);
            stmt.setInt(1, fPopDet.getId_produto());
            // The header id comes from the parameter and not from the item, so items built before
            // their header was saved can still be linked.
            stmt.setInt(2, id_fPop);
            stmt.setString(3, fPopDet.getCodigo_barras());
            stmt.setString(4, fPopDet.getCodigo_barrascom());
            stmt.setString(5, fPopDet.getCodigo_barrasest());
            stmt.setDouble(6, fPopDet.getQtd_cx());
            stmt.setDouble(7, fPopDet.getQtd_solicitada());
            stmt.setDouble(8, fPopDet.getQtd_diaria());
            stmt.setDouble(9, fPopDet.getPreco_venda());
            stmt.setDouble(10, fPopDet.getQtd_cxautorizada());
            stmt.setDouble(11, fPopDet.getQtd_autorizada());
            stmt.setDouble(12, fPopDet.getValor_ms());
            stmt.setDouble(13, fPopDet.getValor_paciente());
            stmt.setString(14, fPopDet.getCodigo_retorno());
            stmt.setString(15, fPopDet.getCodigo_retornocon());
            stmt.setString(16, fPopDet.getCodigo_retornoest());
            stmt.setString(17, fPopDet.getMsg_retorno());
            stmt.setString(18, fPopDet.getMsg_retornocon());
            stmt.setString(19, fPopDet.getMsg_retornoest());
            stmt.execute();
            stmt.close();
        }
    }

    /**
     * Updates each detail row by its own id, writing all 19 columns, including id_fpop from the
     * item itself. Unlike inserirFPopDet this can move a row to another header if the item's
     * id_fpop has been changed. An empty list does nothing.
     */
    public void alterarFPopDet(ArrayList<FPopDet> lista) throws Exception {
        for (FPopDet fPopDet : lista) {
            String sql = " update fpopdet set id_produto = ?,id_fpop = ?,codigo_barras = ?,codigo_barrascom = ?,codigo_barrasest = ?,qtd_cx = ?,qtd_solicitada = ?,qtd_diaria = ?,preco_venda = ?,qtd_cxautorizada = ?,qtd_autorizada = ?,valor_ms = ?,valor_paciente = ?,codigo_retorno = ?,codigo_retornocon = ?,codigo_retornoest = ?,msg_retorno = ?,msg_retornocon = ?,msg_retornoest = ? where id = ? ;";
            PreparedStatement stmt = getConnection().prepareStatement(sql);
            stmt.setInt(1, fPopDet.getId_produto());
            stmt.setInt(2, fPopDet.getId_fpop());
            stmt.setString(3, fPopDet.getCodigo_barras());
            stmt.setString(4, fPopDet.getCodigo_barrascom());
            stmt.setString(5, fPopDet.getCodigo_barrasest());
            stmt.setDouble(6, fPopDet.getQtd_cx());
            stmt.setDouble(7, fPopDet.getQtd_solicitada());
            stmt.setDouble(8, fPopDet.getQtd_diaria());
            stmt.setDouble(9, fPopDet.getPreco_venda());
            stmt.setDouble(10, fPopDet.getQtd_cxautorizada());
            stmt.setDouble(11, fPopDet.getQtd_autorizada());
            stmt.setDouble(12, fPopDet.getValor_ms());
            stmt.setDouble(13, fPopDet.getValor_paciente());
            stmt.setString(14, fPopDet.getCodigo_retorno());
            stmt.setString(15, fPopDet.getCodigo_retornocon());
            stmt.setString(16, fPopDet.getCodigo_retornoest());
            stmt.setString(17, fPopDet.getMsg_retorno());
            stmt.setString(18, fPopDet.getMsg_retornocon());
            stmt.setString(19, fPopDet.getMsg_retornoest());
            // The row id fills placeholder 20, the one in the where clause; an item whose id is
            // unset will match no row.
            stmt.setInt(20, fPopDet.getId());
            stmt.execute();
            stmt.close();
        }
    }

    /**
     * Returns every detail row of the header id_Fpop in the order the database gives them, or an
     * empty list if there are none. The id is placed in the SQL text as a quoted literal, so id 15
     * gives where id_fpop = '15'. No product data is attached; getLista is the variant that adds
     * the product name.
     */
    public ArrayList<FPopDet> getFPopDet(int id_Fpop) throws Exception {
        ArrayList<FPopDet> lista = new ArrayList();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from fpopdet where id_fpop = '" + id_Fpop + "';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            //Pega o resultado do select.
            FPopDet fPopDet = new FPopDet();
            fPopDet.setId(rs.getInt("id"));
            fPopDet.setId_produto(rs.getInt("id_produto"));
            fPopDet.setId_fpop(rs.getInt("id_fpop"));
            fPopDet.setCodigo_barras(rs.getString("codigo_barras"));
            fPopDet.setCodigo_barrascom(rs.getString("codigo_barrascom"));
            fPopDet.setCodigo_barrasest(rs.getString("codigo_barrasest"));
            fPopDet.setQtd_cx(rs.getDouble("qtd_cx"));
            fPopDet.setQtd_solicitada(rs.getDouble("qtd_solicitada"));
            fPopDet.setQtd_diaria(rs.getDouble("qtd_diaria"));
            fPopDet.setPreco_venda(rs.getDouble("preco_venda"));
            fPopDet.setQtd_cxautorizada(rs.getDouble("qtd_cxautorizada"));
            fPopDet.setQtd_autorizada(rs.getDouble("qtd_autorizada"));
            fPopDet.setValor_ms(rs.getDouble("valor_ms"));
            fPopDet.setValor_paciente(rs.getDouble("valor_paciente"));
            fPopDet.setCodigo_retorno(rs.getString("codigo_retorno"));
            fPopDet.setCodigo_retornocon(rs.getString("codigo_retornocon"));
            fPopDet.setCodigo_retornoest(rs.getString("codigo_retornoest"));
            fPopDet.setMsg_retorno(rs.getString("msg_retorno"));
            fPopDet.setMsg_retornocon(rs.getString("msg_retornocon"));
            fPopDet.setMsg_retornoest(rs.getString("msg_retornoest"));
            lista.add(fPopDet);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Same mapping as getFPopDet, plus the product name read from the joined produto table.
     * Because the join is an inner join, a detail row whose id_produto has no matching produto row
     * is left out, so this list can be shorter than the one getFPopDet returns for the same id.
     */
    public ArrayList<FPopDet> getLista(int id_Fpop) throws Exception {
        ArrayList<FPopDet> lista = new ArrayList();
        PreparedStatement stmt = this.getConnection().prepareStatement("select fd.*,p.nome from fpopdet fd "
                + "inner join produto p on fd.id_produto = p.id where fd.id_fpop = '" + id_Fpop + "';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            //Pega o resultado do select.
            FPopDet fPopDet = new FPopDet();
            fPopDet.setId(rs.getInt("id"));
            fPopDet.setId_produto(rs.getInt("id_produto"));
            fPopDet.setId_fpop(rs.getInt("id_fpop"));
            fPopDet.setCodigo_barras(rs.getString("codigo_barras"));
            fPopDet.setCodigo_barrascom(rs.getString("codigo_barrascom"));
            fPopDet.setCodigo_barrasest(rs.getString("codigo_barrasest"));
            fPopDet.setQtd_cx(rs.getDouble("qtd_cx"));
            fPopDet.setQtd_solicitada(rs.getDouble("qtd_solicitada"));
            fPopDet.setQtd_diaria(rs.getDouble("qtd_diaria"));
            fPopDet.setPreco_venda(rs.getDouble("preco_venda"));
            fPopDet.setQtd_cxautorizada(rs.getDouble("qtd_cxautorizada"));
            fPopDet.setQtd_autorizada(rs.getDouble("qtd_autorizada"));
            fPopDet.setValor_ms(rs.getDouble("valor_ms"));
            fPopDet.setValor_paciente(rs.getDouble("valor_paciente"));
            fPopDet.setCodigo_retorno(rs.getString("codigo_retorno"));
            fPopDet.setCodigo_retornocon(rs.getString("codigo_retornocon"));
            fPopDet.setCodigo_retornoest(rs.getString("codigo_retornoest"));
            fPopDet.setMsg_retorno(rs.getString("msg_retorno"));
            fPopDet.setMsg_retornocon(rs.getString("msg_retornocon"));
            fPopDet.setMsg_retornoest(rs.getString("msg_retornoest"));
            // The name is read by the label p.nome, which sets the item's produto_nome field; the
            // other fields map exactly as in getFPopDet.
            fPopDet.setProduto_nome(rs.getString("p.nome"));
            lista.add(fPopDet);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Stores a package quantity on the product row in the med_apresentacaofpop column. Both
     * numbers are concatenated into the SQL as quoted text, so qtd_embalagem 30 and id_produto 7
     * produce set med_apresentacaofpop = '30.0' where id = '7', since a double always prints with
     * a decimal part.
     */
    public void atualizaQtdEmbalagem(double qtd_embalagem, int id_produto) throws Exception {
        String sql = "update produto set med_apresentacaofpop = '" + qtd_embalagem + "' where id = '" + id_produto + "'";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.execute();
    }

    /**
     * Builds the payment list for one header from the totals of its detail rows. The aggregate
     * query returns exactly one row, so the list holds at most one entry.
     */
    public ArrayList<Recebimento_2> getListaPagamento(int id_fpop) throws Exception {
        ArrayList<Recebimento_2> lista = new ArrayList();
        // The configuration is loaded before the query is run, whether or not an entry will be
        // added; its payment id marks the entry created below.
        FPopConfig configFPoular = new FPopConfigDao().getConfigFPoular();
        // Three sums are selected, but only valor_ms is read below. If the header has no detail
        // rows, the sums come back as SQL NULL and getDouble returns 0.
        String sql = "SELECT sum(valor_paciente) valor_paciente"
                + ", sum(preco_venda) valor_normal"
                + ", sum(valor_ms) valor_ms FROM fpopdet f where id_fpop = '" + id_fpop + "';";
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            // An entry is added only for a positive government share. Example: detail rows with
            // valor_ms 12.5 and 7.5 give one entry of 20.0, while a total of 0 gives an empty
            // list.
            if (rs.getDouble("valor_ms") > 0) {
                Recebimento_2 recebimento = new Recebimento_2();
                recebimento.setValor(rs.getDouble("valor_ms"));
                recebimento.setId_pagamento(configFPoular.getId_pagamento());
                // The instalment count is set as the string "0" because setNumero_parcelas takes
                // text.
                recebimento.setNumero_parcelas("0");
                lista.add(recebimento);
            }
            
        }
        rs.close();
        stmt.close();
        return lista;
    }
    
    /**
     * Searches headers with a caller-built condition that is pasted in after where as it stands.
     * where must therefore be a complete SQL boolean expression on FPop columns, for example
     * status = 'C'; an empty string leaves where followed directly by order by and makes the
     * statement invalid. Results come newest first, by descending id.
     */
    public ArrayList<FPop> getListaPesquisaGerenciador(String where) throws Exception{
        ArrayList<FPop> lista = new ArrayList();
        String sql = "select * from FPop where " + where + " order by id desc;";
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            //Pega o resultado do select.
            FPop fPop = new FPop();
            fPop.setId(rs.getInt("id"));
            fPop.setCodigo_solicitacao(rs.getString("codigo_solicitacao"));
            fPop.setCodigo_coo(rs.getString("codigo_coo"));
            fPop.setNome_paciente(rs.getString("nome_paciente"));
            fPop.setTipo_medico(rs.getString("tipo_medico"));
            fPop.setCrmrms_medico(rs.getString("crmrms_medico"));
            fPop.setUf_medico(rs.getString("uf_medico"));
            fPop.setData_precricao(rs.getString("data_precricao"));
            fPop.setCodigo_datasus(rs.getString("codigo_datasus"));
            fPop.setCodigo_datasuscom(rs.getString("codigo_datasuscom"));
            fPop.setCodigo_datasusest(rs.getString("codigo_datasusest"));
            fPop.setCodigo_retorno(rs.getString("codigo_retorno"));
            fPop.setCodigo_retornocom(rs.getString("codigo_retornocom"));
            fPop.setCodigo_retornoest(rs.getString("codigo_retornoest"));
            fPop.setMsg_retorno(rs.getString("msg_retorno"));
            fPop.setMsg_retornocom(rs.getString("msg_retornocom"));
            fPop.setMsg_retornoest(rs.getString("msg_retornoest"));
            fPop.setCpf_paciente(rs.getString("cpf_paciente"));
            fPop.setCpf_pacientecom(rs.getString("cpf_pacientecom"));
            fPop.setTotal_venda(rs.getDouble("total_venda"));
            fPop.setTotal_ms(rs.getDouble("total_ms"));
            fPop.setTotal_paciente(rs.getDouble("total_paciente"));
            fPop.setCupom_vinculado(rs.getString("cupom_vinculado"));
            fPop.setTipo(rs.getString("tipo"));
            fPop.setStatus(rs.getString("status"));
            fPop.setDatahora_preautorizacao(rs.getString("datahora_preautorizacao"));
            fPop.setDatahora_confirmacao(rs.getString("datahora_confirmacao"));
            fPop.setDatahora_estorno(rs.getString("datahora_estorno"));
            fPop.setBitshop_arquivo(rs.getString("bitshop_arquivo"));
            fPop.setId_empresa(rs.getInt("id_empresa"));
            fPop.setId_usuario(rs.getInt("id_usuario"));
            fPop.setId_usuarioestorno(rs.getInt("id_usuarioestorno"));
            fPop.setId_vendedor(rs.getInt("id_vendedor"));
            fPop.setId_pacientepbm(rs.getInt("id_pacientepbm"));
            fPop.setId_venda(rs.getInt("id_venda"));
            
            // As in getFPop, each row triggers three more lookups for the seller, the PBM patient
            // and the company, so a search that returns n rows runs 3n extra queries.
            fPop.setVendedor(new UsuarioDao().getUsuario(fPop.getId_vendedor()));
            fPop.setPacientePbm(new PacientePbmDao().getPacientePbm(fPop.getId_pacientepbm()));
            fPop.setEmpresa(new EmpresaDao().getEmpresa(fPop.getId_empresa()));
            
            lista.add(fPop);
        }
        rs.close();
        stmt.close();
        return lista;
    }

}
