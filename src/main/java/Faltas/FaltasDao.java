/*
 * Stores, lists and deletes shortage records in the faltas table, mapping them to Faltas_2. Each
 * method gets its connection from GenericDAO.getConnection.
 */
package Faltas;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class FaltasDao extends GenericDAO{
    
    public void inserir(Faltas_2 faltas) throws Exception {
        // Values bind by position, so the setter calls below must keep the column order of this
        // list.
        String sql = "insert into faltas (qtd,data,id_usuario,id_empresa,id_produto,qta_efetivada) values ( ?, ?, ?, ?, ?, ?) ";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setDouble(1, faltas.getQtd());
        stmt.setString(2, faltas.getData());
        stmt.setInt(3, faltas.getId_usuario());
        stmt.setInt(4, faltas.getId_empresa());
        stmt.setInt(5, faltas.getId_produto());
        stmt.setDouble(6, faltas.getQta_efetivada());
        stmt.execute();
        stmt.close();
    }
    
    public ArrayList<Faltas_2> getLista() throws Exception{
        ArrayList<Faltas_2> lista = new ArrayList<>();
        // Only records whose product exists in produto are listed, sorted by product name. select
        // * returns the faltas columns first, and by JDBC rule a repeated name such as id reads
        // the first matching column, so id here is the faltas id, not the product's.
        PreparedStatement stmt = getConnection().prepareStatement("select * from faltas f inner join produto p on f.id_produto = p.id order by p.nome");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()){
            Faltas_2 faltas = new Faltas_2();
            faltas.setId(rs.getInt("id"));
            faltas.setQtd(rs.getDouble("qtd"));
            faltas.setData(rs.getString("data"));
            faltas.setId_usuario(rs.getInt("id_usuario"));
            faltas.setId_empresa(rs.getInt("id_empresa"));
            faltas.setId_produto(rs.getInt("id_produto"));
            faltas.setQta_efetivada(rs.getDouble("qta_efetivada"));
            lista.add(faltas);
        }
        rs.close();
        stmt.close();
        return lista;
    }
    
    /**
     * Deletes the record with that id; an unknown id removes nothing.
     */
    public void excluir(int id) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("delete from faltas where id  = '" + id + "'");
        stmt.execute();        
    }
        
}
