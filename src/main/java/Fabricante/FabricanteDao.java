/*
 * Reads and writes rows of the fabricante table, mapping each row's id, nome, datahora_alteracao
 * and ativo onto Fabricante_2. Every method takes its connection from GenericDAO.getConnection,
 * runs one statement and, on the normal path, closes its statement before returning. A SQL failure
 * propagates to the caller as an exception. Single-row lookups return an unfilled Fabricante_2
 * when nothing matches, and the list queries return rows ordered by name.
 */
package Fabricante;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class FabricanteDao extends GenericDAO {
    
    /**
     * The id column is not supplied, so the inserted row gets whatever id the table assigns.
     * datahora_alteracao and ativo are written as strings exactly as the object holds them.
     */
    public void inserir(Fabricante_2 fabricante) throws Exception{
        PreparedStatement stmt = getConnection().prepareStatement("insert into fabricante (nome,datahora_alteracao,ativo) values ( ?, ?, ?);");
        stmt.setString(1, fabricante.getNome());
        stmt.setString(2, fabricante.getDatahora_alteracao());
        stmt.setString(3, fabricante.getAtivo());
        stmt.execute();
        stmt.close();
    }

    /**
     * Overwrites all three columns of the row whose id matches. An unknown id updates nothing and
     * raises no error.
     */
    public void alterar(Fabricante_2 fabricante) throws Exception{
        PreparedStatement stmt = getConnection().prepareStatement("update fabricante set nome = ?,datahora_alteracao = ?,ativo = ? where id = ?;");
        stmt.setString(1, fabricante.getNome());
        stmt.setString(2, fabricante.getDatahora_alteracao());
        stmt.setString(3, fabricante.getAtivo());
        stmt.setInt(4, fabricante.getId());
        stmt.execute();
        stmt.close();
    }
    
    /**
     * Reads at most one row by id. When none matches, the result is a new Fabricante_2 with no
     * fields set rather than null, so callers must check its contents.
     */
    public Fabricante_2 getFabricante(int id) throws Exception{
        Fabricante_2 fabricante = new Fabricante_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from fabricante where id = " + id);
        ResultSet rs = stmt.executeQuery();
        if(rs.next()){
            fabricante.setId(rs.getInt("id"));
            fabricante.setNome(rs.getString("nome"));
            fabricante.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            fabricante.setAtivo(rs.getString("ativo"));
        }
        rs.close();
        stmt.close();
        return fabricante;
    }
    
    /**
     * Matches nome exactly. If several rows share the name, only the first returned is mapped;
     * with no match the result is an unfilled Fabricante_2.
     */
    public Fabricante_2 getFabricanteNome(String nome) throws Exception{
        Fabricante_2 fabricante = new Fabricante_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from fabricante where nome = ?;" );
        stmt.setString(1, nome);
        ResultSet rs = stmt.executeQuery();
        if(rs.next()){
            fabricante.setId(rs.getInt("id"));
            fabricante.setNome(rs.getString("nome"));
            fabricante.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            fabricante.setAtivo(rs.getString("ativo"));
        }
        rs.close();
        stmt.close();
        return fabricante;
    }
    
    public ArrayList<Fabricante_2> getListaFabricanteAtivos() throws Exception{
        ArrayList<Fabricante_2> listaFabricante = new ArrayList<>();
        // Only rows whose ativo is the text '1' are included.
        PreparedStatement stmt = getConnection().prepareStatement("select * from fabricante where ativo = '1' order by nome");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()){
            Fabricante_2 fabricante = new Fabricante_2();
            fabricante.setId(rs.getInt("id"));
            fabricante.setNome(rs.getString("nome"));
            fabricante.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            fabricante.setAtivo(rs.getString("ativo"));
            listaFabricante.add(fabricante);
        }
        rs.close();
        stmt.close();
        return listaFabricante;
    }
    
    public ArrayList<Fabricante_2> getListaFabricante() throws Exception{
        ArrayList<Fabricante_2> listaFabricante = new ArrayList<>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from fabricante order by nome;");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()){
            Fabricante_2 fabricante = new Fabricante_2();
            fabricante.setId(rs.getInt("id"));
            fabricante.setNome(rs.getString("nome"));
            fabricante.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            fabricante.setAtivo(rs.getString("ativo"));
            listaFabricante.add(fabricante);
        }
        rs.close();
        stmt.close();
        return listaFabricante;
    }

    /**
     * Looks up by code or by name prefix with one input. For idNome 12 the query returns the row
     * with id 12 plus every row whose name starts with 12. An empty idNome gives the pattern %,
     * which matches every non-null name.
     */
    public ArrayList<Fabricante_2> getListaFabricantePesquisar(String idNome) throws Exception{
        ArrayList<Fabricante_2> listaFabricante = new ArrayList<>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from fabricante where id = ? or nome like ? order by nome;");
        stmt.setString(1, idNome);
        stmt.setString(2, idNome + "%");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()){
            Fabricante_2 fabricante = new Fabricante_2();
            fabricante.setId(rs.getInt("id"));
            fabricante.setNome(rs.getString("nome"));
            fabricante.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            fabricante.setAtivo(rs.getString("ativo"));
            listaFabricante.add(fabricante);
        }
        rs.close();
        stmt.close();
        return listaFabricante;
    }
}
