/*
 * Maps rows of the unidade table to Unidade_2 objects and back, using the connection inherited
 * from GenericDAO. Each method prepares one statement, binds or reads the same columns (id,
 * descricao, nome, fator_conversao, datahora_alteracao, ativo), runs it, and then closes the
 * result set and statement before returning. Writes take a filled Unidade_2. Reads return a new
 * Unidade_2 or a new list, never null.
 */
package Unidade;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class UnidadeDao extends GenericDAO {

    /**
     * Inserts a row without an id, so the id value is left to the database. Parameter positions 1
     * to 5 must stay in the same order as the column list in the SQL text.
     */
    public void inserir(Unidade_2 unidade) throws Exception{
        PreparedStatement stmt = getConnection().prepareStatement("insert into unidade (descricao,nome,fator_conversao,datahora_alteracao,ativo) values ( ?, ?, ?, ?, ?);");
        
        stmt.setString(1, unidade.getDescricao());
        stmt.setString(2, unidade.getNome());
        stmt.setDouble(3, unidade.getFator_conversao());
        // datahora_alteracao is bound as plain text, so its format is whatever the caller stored
        // in Unidade_2.
        stmt.setString(4, unidade.getDatahora_alteracao());
        stmt.setString(5, unidade.getAtivo());

        stmt.execute();
        stmt.close();
    }

    /**
     * Overwrites every listed column of the row whose id equals unidade.getId(). If no row has
     * that id, nothing changes and no error is raised.
     */
    public void alterar(Unidade_2 unidade) throws Exception{
        PreparedStatement stmt = getConnection().prepareStatement("update unidade set descricao = ?,nome = ?,fator_conversao = ?,datahora_alteracao = ?,ativo = ? where id = ?;");
       
        stmt.setString(1, unidade.getDescricao());
        stmt.setString(2, unidade.getNome());
        stmt.setDouble(3, unidade.getFator_conversao());
        stmt.setString(4, unidade.getDatahora_alteracao());
        stmt.setString(5, unidade.getAtivo());
        stmt.setInt(6, unidade.getId());

        stmt.execute();
        stmt.close();
    }
    
    /**
     * Returns a new Unidade_2 even when no row matches, with none of its setters called, so
     * callers must inspect its fields to tell a miss from a hit.
     */
    public Unidade_2 getUnidade(int id) throws Exception{
        Unidade_2 unidade = new Unidade_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from unidade where id ='"+id+"';");
        
        ResultSet rs = stmt.executeQuery();
        
        // Each pass writes into the same object, so if several rows were read it would end holding
        // the last one's values.
        while (rs.next()){
            unidade.setId( rs.getInt("id") );
            unidade.setDescricao( rs.getString("descricao") );
            unidade.setNome( rs.getString("nome") );
            unidade.setFator_conversao( rs.getDouble("fator_conversao") );
            unidade.setDatahora_alteracao( rs.getString("datahora_alteracao") );
            unidade.setAtivo( rs.getString("ativo") );
        }
        
        rs.close();
        stmt.close();
        return unidade;
    }
    
    /**
     * Searches the descricao column despite the parameter's name. Only the first row read is used,
     * and with no match the returned object is left untouched.
     */
    public Unidade_2 getUnidadeDescricao(String nome) throws Exception{
        Unidade_2 unidade = new Unidade_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from unidade where descricao = ?;"); 
        stmt.setString(1, nome);
        
        ResultSet rs = stmt.executeQuery();
        
        if (rs.next()){
            unidade.setId( rs.getInt("id") );
            unidade.setDescricao( rs.getString("descricao") );
            unidade.setNome( rs.getString("nome") );
            unidade.setFator_conversao( rs.getDouble("fator_conversao") );
            unidade.setDatahora_alteracao( rs.getString("datahora_alteracao") );
            unidade.setAtivo( rs.getString("ativo") );
        }
        rs.close();
        stmt.close();
        
        return unidade;
    }
    
    /**
     * Lists only rows whose ativo equals 1, sorted by descricao and then fator_conversao. Units
     * that share a descricao therefore appear from the smallest factor to the largest. With no
     * active rows, the list is empty.
     */
    public ArrayList<Unidade_2> getListaUnidadeAtivo() throws Exception{
        ArrayList<Unidade_2> lista = new ArrayList<>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from unidade where ativo = 1  order by descricao,fator_conversao;");
        
        ResultSet rs = stmt.executeQuery();
        
        while (rs.next()){
            // A fresh object is needed for each row. Reusing one would fill the list with
            // references to a single object holding the last row's values.
            Unidade_2 unidade = new Unidade_2();
            
            unidade.setId( rs.getInt("id") );
            unidade.setDescricao( rs.getString("descricao") );
            unidade.setNome( rs.getString("nome") );
            unidade.setFator_conversao( rs.getDouble("fator_conversao") );
            unidade.setDatahora_alteracao( rs.getString("datahora_alteracao") );
            unidade.setAtivo( rs.getString("ativo") );
            
            lista.add(unidade);
        } 
        rs.close();
        stmt.close();
        return lista;
    }
    
    /**
     * Returns every row, active or not, in whatever order the database yields, since the query has
     * no ORDER BY.
     */
    public ArrayList<Unidade_2> getLista() throws Exception{
        ArrayList<Unidade_2> lista = new ArrayList<>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from unidade;");
        
        ResultSet rs = stmt.executeQuery();
        
        while (rs.next()){
            Unidade_2 unidade = new Unidade_2();
            
            unidade.setId( rs.getInt("id") );
            unidade.setDescricao( rs.getString("descricao") );
            unidade.setNome( rs.getString("nome") );
            unidade.setFator_conversao( rs.getDouble("fator_conversao") );
            unidade.setDatahora_alteracao( rs.getString("datahora_alteracao") );
            unidade.setAtivo( rs.getString("ativo") );
            
            lista.add(unidade);
        } 
        rs.close();
        stmt.close();
        return lista;
    }
}
