/*
 * Reads and writes rows of the funcao table, where each row pairs a function name with a
 * permissoes string and an ativo flag, through the connection from GenericDAO. Lookups build new
 * Funcao objects from the id, funcao, permissoes and ativo columns. verificaFuncao reports whether
 * a given name is absent from the table.
 */
package Usuario;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class FuncaoDao extends GenericDAO{

    /**
     * Leaves id to the database. ativo is bound as a string, matching the text '1' that
     * getListaAtiva filters on.
     */
    public void inserir(Funcao funcao) throws Exception{
        PreparedStatement stmt = getConnection().prepareStatement("insert into funcao (funcao,permissoes,ativo) values ( ?, ?, ?) ");

        stmt.setString(1, funcao.getFuncao());
        stmt.setString(2, funcao.getPermissoes());
        stmt.setString(3, funcao.getAtivo());

        stmt.execute();
        stmt.close();
    }
    
    /**
     * Rewrites funcao, permissoes and ativo of the row whose id equals funcao.getId(). An id with
     * no row changes nothing.
     */
    public void alterar(Funcao funcao) throws Exception{
        PreparedStatement stmt = getConnection().prepareStatement("update funcao set funcao = ?,permissoes = ?,ativo = ? where id = ? ;");
        
        stmt.setString(1, funcao.getFuncao());
        stmt.setString(2, funcao.getPermissoes());
        stmt.setString(3, funcao.getAtivo());
        stmt.setInt(4, funcao.getId());
       
        stmt.execute();
        stmt.close();
    }
    
    /**
     * When no row matches, the Funcao comes back with none of its setters called rather than as
     * null.
     */
    public Funcao getFuncao(int id) throws Exception{
        PreparedStatement stmt = getConnection().prepareStatement("select * from funcao where id = '"+id+"';");
        
        ResultSet rs = stmt.executeQuery();
        
        Funcao funcao = new Funcao();
        
        if(rs.next()){
            funcao.setId( rs.getInt("id") );
            funcao.setFuncao( rs.getString("funcao") );
            funcao.setPermissoes( rs.getString("permissoes") );
            funcao.setAtivo( rs.getString("ativo") );
        }
        
        rs.close();
        stmt.close();
        return funcao;
    }
    
    /**
     * Only rows whose ativo is '1' are listed, sorted alphabetically by funcao. When nothing
     * matches, the list is empty.
     */
    public ArrayList<Funcao> getListaAtiva() throws Exception{
        PreparedStatement stmt = getConnection().prepareStatement("select * from funcao where ativo = '1' order by funcao;");
        
        ResultSet rs = stmt.executeQuery();
        ArrayList<Funcao> lista = new ArrayList<>();
        
        while(rs.next()){
            Funcao funcao = new Funcao();
            
            funcao.setId( rs.getInt("id") );
            funcao.setFuncao( rs.getString("funcao") );
            funcao.setPermissoes( rs.getString("permissoes") );
            funcao.setAtivo( rs.getString("ativo") );
            
            lista.add(funcao);
        }
        rs.close();
        stmt.close();
        
        return lista;
    }
    
    /**
     * Returns true when no row has exactly this funcao name and false when at least one does; for
     * example, a name already stored gives false. Only the id column is selected, since presence
     * alone decides the result.
     */
    public boolean verificaFuncao(String funcao) throws Exception{
        PreparedStatement stmt = getConnection().prepareStatement("select id from funcao where funcao = ?;");
        stmt.setString(1, funcao);
        
        ResultSet rs = stmt.executeQuery();
        
        boolean val;
        
        if(rs.next()){
            val = false;
        }else{
            val = true;
        }
        
        rs.close();
        stmt.close();
        
        return val;
    }
}
