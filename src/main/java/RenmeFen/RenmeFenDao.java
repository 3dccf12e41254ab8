/*
 * Reads and writes payment plans and their installments with one SQL statement per row. inserir
 * and alterar first write the plan row, then walk the plan's installment list, inserting those
 * with id 0 and updating the others, so new installments pick up the plan id set by the insert.
 * getRenmeFen loads a single plan's own columns only, while the two list methods also attach both
 * Pagamento_2 objects through PagamentoDao and the installment list. Nothing is ever deleted: an
 * installment left out of the list keeps its row.
 */
package RenmeFen;

import Conecxao.GenericDAO;

import Pagamento.PagamentoDao;

import Util.Funcoes;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Data access for payment plans (table renmefen) and their installments (table
 * planopagamentoparcela). Every method gets its connection from GenericDAO and throws on any SQL
 * error without rolling back, so a failure part way through a save leaves the rows already
 * written.
 */
public class RenmeFenDao extends GenericDAO {

    /**
     * Only the two list methods use it, to turn id_pagamento and id_pagamentoentrada into
     * Pagamento_2 objects; the save methods write those ids only.
     */
    private PagamentoDao pagamentoDao = new PagamentoDao();
    
    /**
     * After this returns, renmeFen.getId() holds the new plan id, but the installments inserted
     * here keep id 0 in memory, so a later alterar on the same object inserts them again as new
     * rows.
     */
    public void inserir(RenmeFen_2 renmeFen) throws Exception {
        inserirRenmeFen(renmeFen);
        // Runs after inserirRenmeFen because new installments take renmeFen.getId(),
        // which is only filled in by the insert.
        inserirAlteraRenmeFenParcela(renmeFen);
    }

    /**
     * Expects getId() to be the stored row id; installments in the list with id 0 are inserted
     * under that id and the rest are updated.
     */
    public void alterar(RenmeFen_2 renmeFen) throws Exception {
        alterarRenmeFen(renmeFen);
        inserirAlteraRenmeFenParcela(renmeFen);
    }

    private void inserirRenmeFen(RenmeFen_2 renmeFen) throws Exception {
        // The eleven placeholders follow the column list order, and the setters below must keep
        // that same order; id is not in the column list and is read back afterwards.
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "insert into renmefen (id_pagamento,id_pagamentoentrada,nome,tipo_plano,acrescimo,desconto,datahora_alteracao,entrada_pode,entrada_dias,entrada_percentual,ativo) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);"
        );
        
        stmt.setInt(1, renmeFen.getId_pagamento());
        stmt.setInt(2, renmeFen.getId_pagamentoentrada());
        stmt.setString(3, renmeFen.getNome());
        stmt.setString(4, renmeFen.getTipo_plano());
        stmt.setDouble(5, renmeFen.getAcrescimo());
        stmt.setDouble(6, renmeFen.getDesconto());
        // The timestamp is written as the caller's string; nothing here sets or formats it.
        stmt.setString(7, renmeFen.getDatahora_alteracao());
        stmt.setString(8, renmeFen.getEntrada_pode());
        stmt.setInt(9, renmeFen.getEntrada_dias());
        stmt.setDouble(10, renmeFen.getEntrada_percentual());
        stmt.setString(11, renmeFen.getAtivo());
        
        stmt.execute();
        stmt.close();

        // Must run before the installment loop, because new installment rows take the plan id set
        // here.
        renmeFen.setId(Funcoes.getUltimoId());
    }

    private void alterarRenmeFen(RenmeFen_2 renmeFen) throws Exception {

        // Rewrites every column from the object, so a field left at its default of 0 or null
        // overwrites the stored value.
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "update renmefen set id_pagamento = ?,id_pagamentoentrada = ?,nome = ?,tipo_plano = ?,acrescimo = ?,desconto = ?,datahora_alteracao = ?,entrada_pode = ?,entrada_dias = ?,entrada_percentual = ?,ativo = ? where id = ?;"
        );
        stmt.setInt(1, renmeFen.getId_pagamento());
        stmt.setInt(2, renmeFen.getId_pagamentoentrada());
        stmt.setString(3, renmeFen.getNome());
        stmt.setString(4, renmeFen.getTipo_plano());
        stmt.setDouble(5, renmeFen.getAcrescimo());
        stmt.setDouble(6, renmeFen.getDesconto());
        stmt.setString(7, renmeFen.getDatahora_alteracao());
        stmt.setString(8, renmeFen.getEntrada_pode());
        stmt.setInt(9, renmeFen.getEntrada_dias());
        stmt.setDouble(10, renmeFen.getEntrada_percentual());
        stmt.setString(11, renmeFen.getAtivo());
        // Parameter 12 feeds the where clause; the update count is not checked, so an id that
        // matches no row changes nothing and raises no error.
        stmt.setInt(12, renmeFen.getId());

        stmt.execute();
        stmt.close();
    }

    /**
     * An installment with id 0 has never been saved and is inserted. Any other id updates the
     * existing row. The list must not be null, or the loop throws. For new installments the plan
     * id comes from the plan; for existing ones it comes from the installment's own
     * id_renmefen field.
     */
    private void inserirAlteraRenmeFenParcela(RenmeFen_2 renmeFen) throws Exception {
        for (RenmeFenParcela renmeFenParcela : renmeFen.getListaRenmeFenParcela()) {
            if (renmeFenParcela.getId() == 0) {
                PreparedStatement stmt = this.getConnection().prepareStatement(
                        "insert into planopagamentoparcela (id_renmefen,dias,ativo) values ( ?, ?, ?);"
                );
                // Uses the plan's id, not the installment's id_renmefen, so a new installment is
                // attached to the plan being saved.
                stmt.setInt(1, renmeFen.getId());
                stmt.setInt(2, renmeFenParcela.getDias());
                stmt.setString(3, renmeFenParcela.getAtivo());
                stmt.execute();
                stmt.close();
            } else {
                PreparedStatement stmt = this.getConnection().prepareStatement(
                        "update planopagamentoparcela set id_renmefen = ?,dias = ?,ativo = ? where id = ?;"
                );
                stmt.setInt(1, renmeFenParcela.getId_renmefen());
                stmt.setInt(2, renmeFenParcela.getDias());
                stmt.setString(3, renmeFenParcela.getAtivo());
                stmt.setInt(4, renmeFenParcela.getId());
                stmt.execute();
                stmt.close();
            }

        }

    }

    /**
     * Returns a new RenmeFen_2 even when no row matches, with id 0 and the field defaults. Unlike
     * the list methods it fills neither Pagamento_2 object nor the installment list, so
     * listaRenmeFenParcela stays null and must be set before passing the result to alterar.
     */
    public RenmeFen_2 getRenmeFen(int id_renmefen) throws Exception {
        RenmeFen_2 renmeFen = new RenmeFen_2();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from renmefen where id = '"+id_renmefen+"';");
        ResultSet rs = stmt.executeQuery();
        // At most one row is read, since the query selects by id.
        if (rs.next()) {
            renmeFen.setId(rs.getInt("id"));
            renmeFen.setId_pagamento(rs.getInt("id_pagamento"));
            renmeFen.setId_pagamentoentrada(rs.getInt("id_pagamentoentrada"));
            renmeFen.setNome(rs.getString("nome"));
            renmeFen.setTipo_plano(rs.getString("tipo_plano"));
            renmeFen.setAcrescimo(rs.getDouble("acrescimo"));
            renmeFen.setDesconto(rs.getDouble("desconto"));
            renmeFen.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            renmeFen.setEntrada_pode(rs.getString("entrada_pode"));
            renmeFen.setEntrada_dias(rs.getInt("entrada_dias"));
            renmeFen.setEntrada_percentual(rs.getDouble("entrada_percentual"));
            renmeFen.setAtivo(rs.getString("ativo"));
        }
        rs.close();
        stmt.close();
        
        return renmeFen;
    }
    
    /**
     * Runs one query for the plans, then for each plan two PagamentoDao lookups and one
     * installment query while the outer result set is still open; 10 plans mean 10 installment
     * queries and 20 getPagamento calls on top of the first query.
     */
    public ArrayList<RenmeFen_2> getListaRenmeFen() throws Exception { 
        ArrayList<RenmeFen_2> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from renmefen;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            RenmeFen_2 renmeFen = new RenmeFen_2();
            renmeFen.setId(rs.getInt("id"));
            renmeFen.setId_pagamento(rs.getInt("id_pagamento"));
            renmeFen.setId_pagamentoentrada(rs.getInt("id_pagamentoentrada"));
            renmeFen.setNome(rs.getString("nome"));
            renmeFen.setTipo_plano(rs.getString("tipo_plano"));
            renmeFen.setAcrescimo(rs.getDouble("acrescimo"));
            renmeFen.setDesconto(rs.getDouble("desconto"));
            renmeFen.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            renmeFen.setEntrada_pode(rs.getString("entrada_pode"));
            renmeFen.setEntrada_dias(rs.getInt("entrada_dias"));
            renmeFen.setEntrada_percentual(rs.getDouble("entrada_percentual"));
            renmeFen.setAtivo(rs.getString("ativo"));
            renmeFen.setPagamento(pagamentoDao.getPagamento(renmeFen.getId_pagamento()));
            renmeFen.setPagamentoEntrada(pagamentoDao.getPagamento(renmeFen.getId_pagamentoentrada()));
            // Loads every installment of the plan, active or not, unlike getListaRenmeFenAtivo.
            renmeFen.setListaRenmeFenParcela(getListaRenmeFenParcela(renmeFen.getId()));
            
            lista.add(renmeFen);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * ativo is compared as the string '1'; any other value, including null, leaves the plan out.
     */
    public ArrayList<RenmeFen_2> getListaRenmeFenAtivo() throws Exception { 
        ArrayList<RenmeFen_2> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from renmefen where ativo = '1';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            RenmeFen_2 renmeFen = new RenmeFen_2();
            renmeFen.setId(rs.getInt("id"));
            renmeFen.setId_pagamento(rs.getInt("id_pagamento"));
            renmeFen.setId_pagamentoentrada(rs.getInt("id_pagamentoentrada"));
            renmeFen.setNome(rs.getString("nome"));
            renmeFen.setTipo_plano(rs.getString("tipo_plano"));
            renmeFen.setAcrescimo(rs.getDouble("acrescimo"));
            renmeFen.setDesconto(rs.getDouble("desconto"));
            renmeFen.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            renmeFen.setEntrada_pode(rs.getString("entrada_pode"));
            renmeFen.setEntrada_dias(rs.getInt("entrada_dias"));
            renmeFen.setEntrada_percentual(rs.getDouble("entrada_percentual"));
            renmeFen.setAtivo(rs.getString("ativo"));
            renmeFen.setPagamento(pagamentoDao.getPagamento(renmeFen.getId_pagamento()));
            renmeFen.setPagamentoEntrada(pagamentoDao.getPagamento(renmeFen.getId_pagamentoentrada()));
            // Only active installments are attached, so saving a plan loaded here leaves its
            // inactive installment rows untouched.
            renmeFen.setListaRenmeFenParcela(getListaRenmeFenParcelaAtivo(renmeFen.getId()));
            
            lista.add(renmeFen);
        }
        rs.close();
        stmt.close();
        return lista;
    }
    
    /**
     * Returns an empty list, not null, when the plan has no installments, which is what inserir
     * and alterar need to iterate.
     */
    public ArrayList<RenmeFenParcela> getListaRenmeFenParcela(int id_renmefen) throws Exception { 
        ArrayList<RenmeFenParcela> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from planopagamentoparcela where id_renmefen = '"+id_renmefen+"';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            RenmeFenParcela renmeFenParcela = new RenmeFenParcela();
            renmeFenParcela.setId(rs.getInt("id"));
            renmeFenParcela.setId_renmefen(rs.getInt("id_renmefen"));
            renmeFenParcela.setDias(rs.getInt("dias"));
            renmeFenParcela.setAtivo(rs.getString("ativo"));
            
            lista.add(renmeFenParcela);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Same as getListaRenmeFenParcela, but keeps only rows with ativo = '1'.
     */
    public ArrayList<RenmeFenParcela> getListaRenmeFenParcelaAtivo(int id_renmefen) throws Exception { 
        ArrayList<RenmeFenParcela> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from planopagamentoparcela where ativo = '1' and id_renmefen = '"+id_renmefen+"';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            RenmeFenParcela renmeFenParcela = new RenmeFenParcela();
            renmeFenParcela.setId(rs.getInt("id"));
            renmeFenParcela.setId_renmefen(rs.getInt("id_renmefen"));
            renmeFenParcela.setDias(rs.getInt("dias"));
            renmeFenParcela.setAtivo(rs.getString("ativo"));
            
            lista.add(renmeFenParcela);
        }
        rs.close();
        stmt.close();
        return lista;
    }

}
