/*
 * Stores and reads service orders in a relational database: a header row in os, product and
 * service lines in osdet told apart by tipo, and one osObjeto row of ten free-text fields per
 * order. inserirOS is the single write entry point. It writes the header first so its id can key
 * the lines and the object row, and it runs on a connection with auto-commit turned off so that a
 * failure rolls the group back. The readers fetch one header, its lines by type, or filtered lists
 * that join client, user, object and config data. Deletion is a status change to EXCLUIDA, and
 * converteOSAtendimento moves an order to ABERTA.
 */
package Os;

import Conecxao.GenericDAO;

import Lote.LoteDao;

import Produto.ProdutoDao;

import Servico.ServicoDao;

import Usuario.UsuarioDao;

import Util.Funcoes;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Every statement is prepared on the connection returned by GenericDAO.getConnection. The
 * transaction in inserirOS covers the helper writes when that call returns the same connection
 * each time.
 */
public class OsDao extends GenericDAO {

    /**
     * Saves a whole order in this order: header, product lines, service lines, object fields. Pass
     * id 0 for a new order, or the stored id to rewrite one. For an existing id, the lines and
     * object row are deleted and inserted again from the given lists, so any line left out of a
     * list is dropped.
     */
    public void inserirOS(Os_2 os, ArrayList<OsDet> produtos, ArrayList<OsDet> servicos, OsObjeto objeto) throws Exception {
        
        Connection com = this.getConnection();
        // With auto-commit off, the writes below either all land on commit or all vanish on
        // rollback.
        com.setAutoCommit(false);
        
        try {
            // Must run first. For a new order it puts the generated id into os, and the three
            // later steps write that id into id_os.
            inseriOs(os);
            inseriOsProd(os, produtos);
            inseriOsServ(os, servicos);
            // Runs last and calls the getters of objeto without a check, so a null objeto throws
            // here and triggers the rollback.
            inseriOsObjeto(os, objeto);
            com.commit();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in any step reaches here, including a null list or object. Only the
            // message of the cause is carried into the new exception.
            com.rollback();
            throw new Exception("ROLLBACK ATIVADO, ESTAR TRANSAÇÃO SERÁ DESFEITA\n" + e.getMessage());
        } finally {
            // Restored after success and after rollback, so later statements on the same
            // connection commit one by one again.
            com.setAutoCommit(true);
        }
    }

    /**
     * Inserts when the os id is 0 and otherwise updates the row with that id. Both statements bind
     * the same 26 values in the same column order, and the update adds the id as its 27th
     * parameter.
     */
    private void inseriOs(Os_2 os) throws Exception {
        
        String sql;
        
        if (os.getId() == 0) {
            sql = "insert into os (id_cliente,id_empresa,id_usuario,id_usuarioex,data_hora,data_horaex,"
                    + "datahora_previsao,datahora_termino,datahora_entrega,situacao,prioridade,atendimento,"
                    + "defeito,diagnostico,obs,total_prod,total_serv,total,desc_prod,desc_serv,acre_prod,"
                    + "acre_serv,subtotal_prod,subtotal_serv,total_geral,status) "
                    + "values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
        } else {
            sql = "update os set id_cliente = ?,id_empresa = ?,id_usuario = ?,id_usuarioex = ?,data_hora = ?,"
                    + "data_horaex = ?,datahora_previsao = ?,datahora_termino = ?,datahora_entrega = ?,situacao = ?,"
                    + "prioridade = ?,atendimento = ?,defeito = ?,diagnostico = ?,obs = ?,total_prod = ?,total_serv = ?,"
                    + "total = ?,desc_prod = ?,desc_serv = ?,acre_prod = ?,"
                    + "acre_serv = ?,subtotal_prod = ?,subtotal_serv = ?,total_geral = ?,status = ? where id = ?;";            
        }

        // Binding positions 1 to 26 match the column lists of both SQL texts. A new column means
        // changing both texts and this sequence together.
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        stmt.setInt(1, os.getId_cliente());
        stmt.setInt(2, os.getId_empresa());
        stmt.setInt(3, os.getId_usuario());
        stmt.setInt(4, os.getId_usuarioex());
        stmt.setString(5, os.getData_hora());
        stmt.setString(6, os.getData_horaex());
        stmt.setString(7, os.getDatahora_previsao());
        stmt.setString(8, os.getDatahora_termino());
        stmt.setString(9, os.getDatahora_entrega());
        stmt.setString(10, os.getSituacao());
        stmt.setString(11, os.getPrioridade());
        stmt.setString(12, os.getAtendimento());
        stmt.setString(13, os.getDefeito());
        stmt.setString(14, os.getDiagnostico());
        stmt.setString(15, os.getObs());
        stmt.setDouble(16, os.getTotal_prod());
        stmt.setDouble(17, os.getTotal_serv());
        stmt.setDouble(18, os.getTotal());
        stmt.setDouble(19, os.getDesc_prod());
        stmt.setDouble(20, os.getDesc_serv());
        stmt.setDouble(21, os.getAcre_prod());
        stmt.setDouble(22, os.getAcre_serv());
        stmt.setDouble(23, os.getSubtotal_prod());
        stmt.setDouble(24, os.getSubtotal_serv());
        stmt.setDouble(25, os.getTotal_geral());
        stmt.setString(26, os.getStatus());
        // Only the update text has a 27th placeholder.
        if (os.getId() != 0) {
            stmt.setInt(27, os.getId());
        }
        stmt.execute();
        stmt.close();
        
        // The id is zero here only for a new order, which then takes its id from
        // Funcoes.getUltimoId. If that value is nonzero, the delete steps in the later helpers
        // also run for the new order.
        if (os.getId() == 0) {
            os.setId(Funcoes.getUltimoId());
        }
    }

    /**
     * Writes the product lines of the order, numbering them from 1 in list order. An empty list
     * leaves the order with no product lines.
     */
    private void inseriOsProd(Os_2 os, ArrayList<OsDet> listaOsDet) throws Exception {
        
        int item = 1;
        
        // Deleting every PROD line before reinserting makes a save replace the stored lines
        // instead of adding to them.
        if (os.getId() != 0) {
            PreparedStatement stmt = this.getConnection().prepareStatement("delete from osDet where tipo = 'PROD' and id_os = '" + os.getId() + "';");
            stmt.execute();
            stmt.close();
        }
        
        // tipo comes from each line and is not set here, while the delete above matches only
        // 'PROD'. Lines passed in this list need tipo PROD for a later save to replace them.
        for (OsDet osDet : listaOsDet) {
            PreparedStatement stmt = this.getConnection().prepareStatement("insert into osdet (id_os,id_produto,id_lote,id_usuario,"
                    + "tipo,item,quantidade,preco_custo,preco,tipo_preco,desconto,desc_forma,desc_valor,acre_forma,acrescimo,"
                    + "acre_valor,total,sub_total) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
            
            stmt.setInt(1, os.getId());
            stmt.setInt(2, osDet.getId_produto());
            stmt.setInt(3, osDet.getId_lote());
            stmt.setInt(4, osDet.getId_usuario());
            stmt.setString(5, osDet.getTipo());
            // item is stored as text and counts within each list. Three products become "1", "2"
            // and "3", and the service list starts again at "1", so item alone does not tell a
            // product line from a service line.
            stmt.setString(6, (item++) + "");
            stmt.setDouble(7, osDet.getQuantidade());
            stmt.setDouble(8, osDet.getPreco_custo());
            stmt.setDouble(9, osDet.getPreco());
            stmt.setString(10, osDet.getTipo_preco());
            stmt.setDouble(11, osDet.getDesconto());
            stmt.setString(12, osDet.getDesc_forma());
            stmt.setDouble(13, osDet.getDesc_valor());
            stmt.setString(14, osDet.getAcre_forma());
            stmt.setDouble(15, osDet.getAcrescimo());
            stmt.setDouble(16, osDet.getAcre_valor());
            stmt.setDouble(17, osDet.getTotal());
            stmt.setDouble(18, osDet.getSub_total());
            
            stmt.execute();
            stmt.close();
            
        }
    }

    /**
     * Same steps as inseriOsProd, but clears SERV lines and restarts the item counter at 1. For
     * service lines, id_produto carries the service id, as getListaOsServico shows when it reads
     * that column back through ServicoDao.
     */
    private void inseriOsServ(Os_2 os, ArrayList<OsDet> listaOsDet) throws Exception {
        
        int item = 1;
        
        if (os.getId() != 0) {
            PreparedStatement stmt = this.getConnection().prepareStatement("delete from osDet where tipo = 'SERV' and id_os = '" + os.getId() + "';");
            stmt.execute();
            stmt.close();
        }
        
        // Lines here need tipo SERV for the delete above to clear them on the next save.
        for (OsDet osDet : listaOsDet) {
            PreparedStatement stmt = this.getConnection().prepareStatement("insert into osdet (id_os,id_produto,id_lote,id_usuario,"
                    + "tipo,item,quantidade,preco_custo,preco,tipo_preco,desconto,desc_forma,desc_valor,acre_forma,acrescimo,"
                    + "acre_valor,total,sub_total) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
            
            stmt.setInt(1, os.getId());
            stmt.setInt(2, osDet.getId_produto());
            stmt.setInt(3, osDet.getId_lote());
            stmt.setInt(4, osDet.getId_usuario());
            stmt.setString(5, osDet.getTipo());
            stmt.setString(6, (item++) + "");
            stmt.setDouble(7, osDet.getQuantidade());
            stmt.setDouble(8, osDet.getPreco_custo());
            stmt.setDouble(9, osDet.getPreco());
            stmt.setString(10, osDet.getTipo_preco());
            stmt.setDouble(11, osDet.getDesconto());
            stmt.setString(12, osDet.getDesc_forma());
            stmt.setDouble(13, osDet.getDesc_valor());
            stmt.setString(14, osDet.getAcre_forma());
            stmt.setDouble(15, osDet.getAcrescimo());
            stmt.setDouble(16, osDet.getAcre_valor());
            stmt.setDouble(17, osDet.getTotal());
            stmt.setDouble(18, osDet.getSub_total());
            
            stmt.execute();
            stmt.close();
            
        }
    }
    
    /**
     * Removes any existing object row for the order id, then inserts one row with the ten fields.
     * When every save goes through here, each order keeps a single osObjeto row.
     */
    private void inseriOsObjeto(Os_2 os, OsObjeto osObjeto) throws Exception {
        
        if (os.getId() != 0) {
            PreparedStatement stmt = this.getConnection().prepareStatement("delete from osObjeto where id_os = '" + os.getId() + "';");
            stmt.execute();
            stmt.close();
        }
            // Runs on every save, whatever the field values are.
            PreparedStatement stmt = this.getConnection().prepareStatement("insert into osObjeto (id_os,campo1,campo2,campo3,"
                    + "campo4,campo5,campo6,campo7,campo8,campo9,campo10) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
            
            stmt.setInt(1, os.getId());
            stmt.setString(2, osObjeto.getCampo1());
            stmt.setString(3, osObjeto.getCampo2());
            stmt.setString(4, osObjeto.getCampo3());
            stmt.setString(5, osObjeto.getCampo4());
            stmt.setString(6, osObjeto.getCampo5());
            stmt.setString(7, osObjeto.getCampo6());
            stmt.setString(8, osObjeto.getCampo7());
            stmt.setString(9, osObjeto.getCampo8());
            stmt.setString(10, osObjeto.getCampo9());
            stmt.setString(11, osObjeto.getCampo10());
            
            stmt.execute();
            stmt.close();
        }

    /**
     * Returns the header with that id, or a new Os_2 with no setters called when nothing matches.
     * Lines and the object are read by the other getters. If several rows matched, each one
     * overwrites the same object and the last one read is returned.
     */
    public Os_2 getOs(int id) throws Exception {
        
        Os_2 os = new Os_2();
        
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from os where id = '" + id + "';");
        ResultSet rs = stmt.executeQuery();
        
        while (rs.next()) {
            os.setId(rs.getInt("id"));
            os.setId_cliente(rs.getInt("id_cliente"));
            os.setId_empresa(rs.getInt("id_empresa"));
            os.setId_usuario(rs.getInt("id_usuario"));
            os.setId_usuarioex(rs.getInt("id_usuarioex"));
            os.setData_hora(rs.getString("data_hora"));
            os.setData_horaex(rs.getString("data_horaex"));
            os.setDatahora_previsao(rs.getString("datahora_previsao"));
            os.setDatahora_termino(rs.getString("datahora_termino"));
            os.setDatahora_entrega(rs.getString("datahora_entrega"));
            os.setSituacao(rs.getString("situacao"));
            os.setPrioridade(rs.getString("prioridade"));
            os.setAtendimento(rs.getString("atendimento"));
            os.setDefeito(rs.getString("defeito"));
            os.setDiagnostico(rs.getString("diagnostico"));
            os.setObs(rs.getString("obs"));
            os.setTotal_prod(rs.getDouble("total_prod"));
            os.setTotal_serv(rs.getDouble("total_serv"));
            os.setTotal(rs.getDouble("total"));
            os.setDesc_prod(rs.getDouble("desc_prod"));
            os.setDesc_serv(rs.getDouble("desc_serv"));
            os.setAcre_prod(rs.getDouble("acre_prod"));
            os.setAcre_serv(rs.getDouble("acre_serv"));
            os.setSubtotal_prod(rs.getDouble("subtotal_prod"));
            os.setSubtotal_serv(rs.getDouble("subtotal_serv"));
            os.setTotal_geral(rs.getDouble("total_geral"));
            os.setStatus(rs.getString("status"));
        }

        rs.close();
        stmt.close();

        return os;
    }
    
    /**
     * Reads only the first osobjeto row for the order and returns an empty OsObjeto when there is
     * none. Unlike getListaOsObjeto(int), it does not set id_os on the result.
     */
    public OsObjeto getObjeto(int id_os) throws Exception {

        OsObjeto objeto = new OsObjeto();

        PreparedStatement stmt = this.getConnection().prepareStatement("select * from osobjeto where id_os = '" + id_os + "';");
        ResultSet rs = stmt.executeQuery();

        if (rs.next()) {
            objeto.setId(rs.getInt("id"));
            objeto.setCampo1(rs.getString("campo1"));
            objeto.setCampo2(rs.getString("campo2"));
            objeto.setCampo3(rs.getString("campo3"));
            objeto.setCampo4(rs.getString("campo4"));
            objeto.setCampo5(rs.getString("campo5"));
            objeto.setCampo6(rs.getString("campo6"));
            objeto.setCampo7(rs.getString("campo7"));
            objeto.setCampo8(rs.getString("campo8"));
            objeto.setCampo9(rs.getString("campo9"));
            objeto.setCampo10(rs.getString("campo10"));
        }
        
        stmt.close();
        rs.close();

        return objeto;

    }

    /**
     * Lists one company's orders that match a client search text, newest data_hora first.
     * clienteCpfCnpjCod matches a client's cpf_cnpj exactly, the start of the client's name, or
     * the order id exactly. status adds one status to CAIXA, which is always included. id_usuario
     * is compared with LIKE, so "%" matches every user. Orders without an osobjeto row drop out
     * because of the inner join.
     */
    public ArrayList<Os_2> getListaOs(int id_empresa, String clienteCpfCnpjCod, String id_usuario, String status) throws Exception {
        
        ArrayList<Os_2> lista = new ArrayList<>();
        
        // The client, user and object join conditions all sit in the last ON clause, and config is
        // joined by company alone. The date test keeps an order while data_hora plus
        // os_dias_validade_atendimento days is not before Funcoes.getDataHoraPC(). With 30 days,
        // an order drops out 30 days after its data_hora. When the setting is NULL or one space,
        // NULLIF yields NULL and 999999 days are used instead.
        String sql = "select o.id, \n" +
                    "o.id_empresa, \n" +
                    "id_usuarioex, \n" +
                    "data_horaex, \n" +
                    "id_cliente, \n" +
                    "id_usuario, \n" +
                    "data_hora, \n" +
                    "datahora_previsao, \n" +
                    "datahora_termino, \n" +
                    "datahora_entrega, \n" +
                    "situacao, \n" +
                    "prioridade, \n" +
                    "atendimento, \n" +
                    "o.obs, \n" +
                    "defeito, \n" +
                    "diagnostico, \n" +
                    "total_prod, \n" +
                    "total_serv, \n" +
                    "total, \n" +
                    "desc_prod, \n" +
                    "desc_serv, \n" +
                    "acre_prod, \n" +
                    "acre_serv, \n" +
                    "subtotal_prod, \n" +
                    "subtotal_serv, \n" +
                    "total_geral, \n" +
                    "o.status, \n" +
                    "u.nome usuario_nome, \n" +
                    "c.nome cliente_nome, \n" +
                    "obj.campo1, \n" +
                    "obj.campo2, \n" +
                    "obj.campo3, \n" +
                    "obj.campo4, \n" +
                    "obj.campo5 \n" +
                    "from os o \n" +
                    "inner join config conf on conf.id_empresa = '" + id_empresa + "' \n" +
                    "inner join cliente c \n" +
                    "inner join usuario u \n" +
                    "inner join osobjeto obj on o.id_cliente = c.id and o.id = obj.id_os and o.id_usuario = u.id \n" +
                    "where (c.cpf_cnpj = ? or c.nome like ? or o.id = ?) \n" +
                    "and o.status in ('CAIXA', ?) " + "\n" +
                    "and o.id_empresa = " + id_empresa + " \n" +
                    "and u.id like ? " + "\n" +
                    "and DATE_ADD(o.data_hora, INTERVAL IF(NULLIF(conf.os_dias_validade_atendimento, ' ') IS NULL, 999999, conf.os_dias_validade_atendimento) DAY) >= '" + Funcoes.getDataHoraPC() + "' " + "\n" +
                    "order by o.data_hora desc;";
        
        // Placeholders follow the text: three for the search value, then status, then id_usuario.
        // id_empresa and the current time are written into the string itself.
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        stmt.setString(1, clienteCpfCnpjCod);
        // Only the name test gets the trailing "%", making it a prefix match: "SIL" finds a name
        // starting with SIL but not one that only contains it.
        stmt.setString(2, clienteCpfCnpjCod + "%");
        stmt.setString(3, clienteCpfCnpjCod);
        stmt.setString(4, status);
        stmt.setString(5, id_usuario);
        ResultSet rs = stmt.executeQuery();
        
        // Besides the os columns, each row carries object fields one to five and the user and
        // client names from the joins.
        while (rs.next()) {
            Os_2 os = new Os_2();
            os.setId(rs.getInt("id"));
            os.setId_cliente(rs.getInt("id_cliente"));
            os.setId_empresa(rs.getInt("id_empresa"));
            os.setId_usuario(rs.getInt("id_usuario"));
            os.setId_usuarioex(rs.getInt("id_usuarioex"));
            os.setData_hora(rs.getString("data_hora"));
            os.setData_horaex(rs.getString("data_horaex"));
            os.setDatahora_previsao(rs.getString("datahora_previsao"));
            os.setDatahora_termino(rs.getString("datahora_termino"));
            os.setDatahora_entrega(rs.getString("datahora_entrega"));
            os.setSituacao(rs.getString("situacao"));
            os.setPrioridade(rs.getString("prioridade"));
            os.setAtendimento(rs.getString("atendimento"));
            os.setDefeito(rs.getString("defeito"));
            os.setDiagnostico(rs.getString("diagnostico"));
            os.setObs(rs.getString("obs"));
            os.setTotal_prod(rs.getDouble("total_prod"));
            os.setTotal_serv(rs.getDouble("total_serv"));
            os.setTotal(rs.getDouble("total"));
            os.setDesc_prod(rs.getDouble("desc_prod"));
            os.setDesc_serv(rs.getDouble("desc_serv"));
            os.setAcre_prod(rs.getDouble("acre_prod"));
            os.setAcre_serv(rs.getDouble("acre_serv"));
            os.setSubtotal_prod(rs.getDouble("subtotal_prod"));
            os.setSubtotal_serv(rs.getDouble("subtotal_serv"));
            os.setTotal_geral(rs.getDouble("total_geral"));
            os.setStatus(rs.getString("status"));
            os.setObjeto_campo1(rs.getString("obj.campo1"));
            os.setObjeto_campo2(rs.getString("obj.campo2"));
            os.setObjeto_campo3(rs.getString("obj.campo3"));
            os.setObjeto_campo4(rs.getString("obj.campo4"));
            os.setObjeto_campo5(rs.getString("obj.campo5"));
            os.setUsuario_nome(rs.getString("u.usuario_nome"));
            os.setCliente_nome(rs.getString("c.cliente_nome"));
        
            lista.add(os);
        }

        rs.close();
        stmt.close();
        
        return lista;
    }
    
    /**
     * Same listing as getListaOs, but the search text is matched against the osobjeto fields
     * instead of the client. An order appears when any of its ten fields starts with campos, yet
     * only fields one to five are returned on each Os_2.
     */
    public ArrayList<Os_2> getListaOsObjeto(int id_empresa, String campos, String id_usuario, String status) throws Exception {
        
        ArrayList<Os_2> lista = new ArrayList<>();
        
        // Parameters 1 to 10 are the field tests, 11 is the status added to CAIXA and 12 is the
        // user pattern. The validity test in between is written into the text, takes no
        // placeholder, and uses the same 999999-day default as getListaOs.
        String sql = "select o.id, o.id_empresa, id_usuarioex, data_horaex, id_cliente, id_usuario, data_hora, "
                + "datahora_previsao, datahora_termino, datahora_entrega, situacao, prioridade, atendimento, "
                + "o.obs, defeito, diagnostico, total_prod, total_serv, total, desc_prod, desc_serv, "
                + "acre_prod, acre_serv, subtotal_prod, subtotal_serv, total_geral, o.status, "
                + "u.nome usuario_nome, c.nome cliente_nome, obj.campo1, obj.campo2, obj.campo3, "
                + "obj.campo4, obj.campo5 from os o inner join config conf on conf.id_empresa = '" + id_empresa + "' \n" +
                   "inner join cliente c inner join usuario u inner join "
                + "osobjeto obj on o.id_cliente = c.id and o.id = obj.id_os and o.id_usuario = u.id "
                + "where (obj.campo1 like ? or obj.campo2 like ? "
                + "or obj.campo3 like ? or obj.campo4 like ? "
                + "or obj.campo5 like ? or obj.campo6 like ? or "
                + "obj.campo7 like ? or obj.campo8 like ? or "
                + "obj.campo9 like ? or obj.campo10 like ?) and DATE_ADD(o.data_hora, INTERVAL IF(NULLIF(conf.os_dias_validade_atendimento, ' ') IS NULL, 999999, conf.os_dias_validade_atendimento) DAY) >= '" + Funcoes.getDataHoraPC() + "' " +"\n" +
                   "and o.status in ('CAIXA', ?) and o.id_empresa = " + id_empresa + " and u.id like ? "
                + "order by o.data_hora desc;";
        
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        // the same prefix is searched in all ten object fields
        for (int i = 1; i <= 10; i++) {
            stmt.setString(i, campos + "%");
        }
        stmt.setString(11, status);
        stmt.setString(12, id_usuario);
        ResultSet rs = stmt.executeQuery();
        
        while (rs.next()) {
            Os_2 os = new Os_2();
            os.setId(rs.getInt("id"));
            os.setId_cliente(rs.getInt("id_cliente"));
            os.setId_empresa(rs.getInt("id_empresa"));
            os.setId_usuario(rs.getInt("id_usuario"));
            os.setId_usuarioex(rs.getInt("id_usuarioex"));
            os.setData_hora(rs.getString("data_hora"));
            os.setData_horaex(rs.getString("data_horaex"));
            os.setDatahora_previsao(rs.getString("datahora_previsao"));
            os.setDatahora_termino(rs.getString("datahora_termino"));
            os.setDatahora_entrega(rs.getString("datahora_entrega"));
            os.setSituacao(rs.getString("situacao"));
            os.setPrioridade(rs.getString("prioridade"));
            os.setAtendimento(rs.getString("atendimento"));
            os.setDefeito(rs.getString("defeito"));
            os.setDiagnostico(rs.getString("diagnostico"));
            os.setObs(rs.getString("obs"));
            os.setTotal_prod(rs.getDouble("total_prod"));
            os.setTotal_serv(rs.getDouble("total_serv"));
            os.setTotal(rs.getDouble("total"));
            os.setDesc_prod(rs.getDouble("desc_prod"));
            os.setDesc_serv(rs.getDouble("desc_serv"));
            os.setAcre_prod(rs.getDouble("acre_prod"));
            os.setAcre_serv(rs.getDouble("acre_serv"));
            os.setSubtotal_prod(rs.getDouble("subtotal_prod"));
            os.setSubtotal_serv(rs.getDouble("subtotal_serv"));
            os.setTotal_geral(rs.getDouble("total_geral"));
            os.setStatus(rs.getString("status"));
            os.setObjeto_campo1(rs.getString("obj.campo1"));
            os.setObjeto_campo2(rs.getString("obj.campo2"));
            os.setObjeto_campo3(rs.getString("obj.campo3"));
            os.setObjeto_campo4(rs.getString("obj.campo4"));
            os.setObjeto_campo5(rs.getString("obj.campo5"));
            os.setUsuario_nome(rs.getString("u.usuario_nome"));
            os.setCliente_nome(rs.getString("c.cliente_nome"));
        
            lista.add(os);
        }

        rs.close();
        stmt.close();
        
        return lista;
    }

    /**
     * Returns the PROD lines of one order. Each line gets its product from ProdutoDao.getProdutoC
     * and its lot from LoteDao.getLote, and these lookups run per line while this result set is
     * still open.
     */
    public ArrayList<OsDet> getListaOsProduto(int id_os) throws Exception {
        
        ArrayList<OsDet> listaProdutos = new ArrayList<>();
        
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from osdet where tipo = 'PROD' and id_os = '" + id_os + "';");
        ResultSet rs = stmt.executeQuery();
        
        while (rs.next()) {
            OsDet osProduto = new OsDet();
            osProduto.setId(rs.getInt("id"));
            osProduto.setId_os(rs.getInt("id_os"));
            osProduto.setId_produto(rs.getInt("id_produto"));
            osProduto.setId_lote(rs.getInt("id_lote"));
            osProduto.setId_usuario(rs.getInt("id_usuario"));
            osProduto.setTipo(rs.getString("tipo"));
            osProduto.setItem(rs.getString("item"));
            osProduto.setQuantidade(rs.getDouble("quantidade"));
            osProduto.setPreco_custo(rs.getDouble("preco_custo"));
            osProduto.setPreco(rs.getDouble("preco"));
            osProduto.setTipo_preco(rs.getString("tipo_preco"));
            osProduto.setDesconto(rs.getDouble("desconto"));
            osProduto.setDesc_forma(rs.getString("desc_forma"));
            osProduto.setDesc_valor(rs.getDouble("desc_valor"));
            osProduto.setAcre_forma(rs.getString("acre_forma"));
            osProduto.setAcrescimo(rs.getDouble("acrescimo"));
            osProduto.setAcre_valor(rs.getDouble("acre_valor"));
            osProduto.setTotal(rs.getDouble("total"));
            osProduto.setSub_total(rs.getDouble("sub_total"));
            
            osProduto.setProduto(new ProdutoDao().getProdutoC(osProduto.getId_produto()));
            osProduto.setLote(new LoteDao().getLote(osProduto.getId_lote()));

            listaProdutos.add(osProduto);
        }

        rs.close();
        stmt.close();

        return listaProdutos;
        
    }

    /**
     * Returns the SERV lines of one order. Each line gets the user named by its id_usuario and the
     * service found by passing id_produto to ServicoDao.getServico, because service lines keep the
     * service id in that column.
     */
    public ArrayList<OsDet> getListaOsServico(int id_os) throws Exception {
        
        ArrayList<OsDet> listaServicos = new ArrayList<>();
        
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from osdet where tipo = 'SERV' and id_os = '" + id_os + "';");
        ResultSet rs = stmt.executeQuery();
        
        while (rs.next()) {
            OsDet osServico = new OsDet();
            osServico.setId(rs.getInt("id"));
            osServico.setId_os(rs.getInt("id_os"));
            osServico.setId_produto(rs.getInt("id_produto"));
            osServico.setId_lote(rs.getInt("id_lote"));
            osServico.setId_usuario(rs.getInt("id_usuario"));
            osServico.setTipo(rs.getString("tipo"));
            osServico.setItem(rs.getString("item"));
            osServico.setQuantidade(rs.getDouble("quantidade"));
            osServico.setPreco_custo(rs.getDouble("preco_custo"));
            osServico.setPreco(rs.getDouble("preco"));
            osServico.setTipo_preco(rs.getString("tipo_preco"));
            osServico.setDesconto(rs.getDouble("desconto"));
            osServico.setDesc_forma(rs.getString("desc_forma"));
            osServico.setDesc_valor(rs.getDouble("desc_valor"));
            osServico.setAcre_forma(rs.getString("acre_forma"));
            osServico.setAcrescimo(rs.getDouble("acrescimo"));
            osServico.setAcre_valor(rs.getDouble("acre_valor"));
            osServico.setTotal(rs.getDouble("total"));
            osServico.setSub_total(rs.getDouble("sub_total"));
            
            osServico.setUsuario(new UsuarioDao().getUsuario(osServico.getId_usuario()));
            osServico.setServico(new ServicoDao().getServico(osServico.getId_produto()));
            
            listaServicos.add(osServico);
        }

        rs.close();
        stmt.close();

        return listaServicos;
    }
    
    /**
     * Unlike getObjeto, returns every osobjeto row of the order and sets id_os on each one. A save
     * through inserirOS leaves one such row.
     */
    public ArrayList<OsObjeto> getListaOsObjeto(int id_os) throws Exception {
        
        ArrayList<OsObjeto> listaOsObjeto = new ArrayList<>();
        
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from osobjeto where id_os = '" + id_os + "';");
        ResultSet rs = stmt.executeQuery();
        
        while (rs.next()) {
            OsObjeto osObjeto = new OsObjeto();
            osObjeto.setId(rs.getInt("id"));
            osObjeto.setId_os(rs.getInt("id_os"));
            osObjeto.setCampo1(rs.getString("campo1"));
            osObjeto.setCampo2(rs.getString("campo2"));
            osObjeto.setCampo3(rs.getString("campo3"));
            osObjeto.setCampo4(rs.getString("campo4"));
            osObjeto.setCampo5(rs.getString("campo5"));
            osObjeto.setCampo6(rs.getString("campo6"));
            osObjeto.setCampo7(rs.getString("campo7"));
            osObjeto.setCampo8(rs.getString("campo8"));
            osObjeto.setCampo9(rs.getString("campo9"));
            osObjeto.setCampo10(rs.getString("campo10"));

            listaOsObjeto.add(osObjeto);
        }

        rs.close();
        stmt.close();

        return listaOsObjeto;
    }
    
    /**
     * Returns the lines of both types with the osdet columns only. tipo on each line tells them
     * apart, and no product, lot, service or user is loaded.
     */
    public ArrayList<OsDet> getListaOsDet(int id_os) throws Exception {
        
        ArrayList<OsDet> listaOsDet = new ArrayList<>();
        
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from osdet where id_os = '" + id_os + "';");
        ResultSet rs = stmt.executeQuery();
        
        while (rs.next()) {
            OsDet osDet = new OsDet();
            osDet.setId(rs.getInt("id"));
            osDet.setId_os(rs.getInt("id_os"));
            osDet.setId_produto(rs.getInt("id_produto"));
            osDet.setId_lote(rs.getInt("id_lote"));
            osDet.setId_usuario(rs.getInt("id_usuario"));
            osDet.setTipo(rs.getString("tipo"));
            osDet.setItem(rs.getString("item"));
            osDet.setQuantidade(rs.getDouble("quantidade"));
            osDet.setPreco_custo(rs.getDouble("preco_custo"));
            osDet.setPreco(rs.getDouble("preco"));
            osDet.setTipo_preco(rs.getString("tipo_preco"));
            osDet.setDesconto(rs.getDouble("desconto"));
            osDet.setDesc_forma(rs.getString("desc_forma"));
            osDet.setDesc_valor(rs.getDouble("desc_valor"));
            osDet.setAcre_forma(rs.getString("acre_forma"));
            osDet.setAcrescimo(rs.getDouble("acrescimo"));
            osDet.setAcre_valor(rs.getDouble("acre_valor"));
            osDet.setTotal(rs.getDouble("total"));
            osDet.setSub_total(rs.getDouble("sub_total"));

            listaOsDet.add(osDet);
        }

        rs.close();
        stmt.close();

        return listaOsDet;
    }
    
    /**
     * Returns a reduced line view with the product name. tipo is not filtered, and the inner join
     * keeps only lines whose id_produto matches a produto row. Fields that are not selected stay
     * as a new OsDet leaves them.
     */
    public ArrayList<OsDet> getListaOsDetPesquisa(int id_os) throws Exception {
        
        ArrayList<OsDet> listaOsDet = new ArrayList<>();
        
        PreparedStatement stmt = this.getConnection().prepareStatement("select od.id_produto,od.quantidade,od.preco,od.total,od.desc_valor,od.acre_valor,od.sub_total,p.nome from osdet od "
                + " inner join produto p on p.id = od.id_produto where od.id_os = '" + id_os + "';");
        ResultSet rs = stmt.executeQuery();
        
        while (rs.next()) {
            OsDet osDet = new OsDet();
            osDet.setId_produto(rs.getInt("id_produto"));
            osDet.setQuantidade(rs.getDouble("quantidade"));
            osDet.setPreco(rs.getDouble("preco"));
            osDet.setTotal(rs.getDouble("total"));
            osDet.setDesc_valor(rs.getDouble("desc_valor"));
            osDet.setAcre_valor(rs.getDouble("acre_valor"));
            osDet.setSub_total(rs.getDouble("sub_total"));
            osDet.setProdutoNome(rs.getString("p.nome"));

            listaOsDet.add(osDet);
        }

        rs.close();
        stmt.close();

        return listaOsDet;
    }
    
    /**
     * Sets the order status to ABERTA. After that, getListaOs and getListaOsObjeto list the order
     * only when ABERTA is passed as status, since CAIXA is the only status always included.
     */
    public void converteOSAtendimento(int id_os) throws Exception {

        PreparedStatement stmt = this.getConnection().prepareStatement("update os set status = 'ABERTA' where id ='" + id_os + "';");
        stmt.executeUpdate();
        stmt.close();
        
    }
    
    /**
     * Marks the order EXCLUIDA instead of deleting it, recording id_usuarioex and data_horaex from
     * os. Its lines and object row stay in place, and os must carry the id of a stored order.
     */
    public void excluir(Os_2 os) throws Exception {
        
        PreparedStatement stmt = this.getConnection().prepareStatement("update os set status = ?, id_usuarioex = ?, data_horaex = ? where id = ?;");
        
        stmt.setString(1, "EXCLUIDA");
        stmt.setInt(2, os.getId_usuarioex());
        stmt.setString(3, os.getData_horaex());
        stmt.setInt(4, os.getId());
        stmt.executeUpdate();
        
    }
    
}
