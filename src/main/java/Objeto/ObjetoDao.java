/*
 * Reads, inserts and updates rows of the objeto table, copying the id and eight text columns
 * campo1 through campo8 to and from OsObjeto instances over the connection inherited from
 * GenericDAO. getObjeto stores its result in a shared field, so each call replaces the object from
 * the previous call.
 */
package Objeto;

import Conecxao.GenericDAO;

import Os.OsObjeto;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class ObjetoDao extends GenericDAO {

    private OsObjeto objeto;
    public ArrayList<OsObjeto> listaObjeto;

    /**
     * Returns a new OsObjeto even when no row matches, and in that case none of its setters are
     * called. The declared return type is Object, so callers must cast it.
     */
    public Object getObjeto(int idobjeto) throws Exception {

        objeto = new OsObjeto();

        PreparedStatement stmt = this.getConnection().prepareStatement("select * from objeto where id = " + idobjeto);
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
        }
        stmt.close();
        rs.close();
        return objeto;
    }

    /**
     * The column list leaves out id, so the inserted row's id is not taken from obj.
     */
    public void inserirObjeto(OsObjeto obj) throws Exception {

        String sql = "insert into objeto (campo1,campo2,campo3,campo4,campo5,campo6,campo7,campo8) values ( ?, ?, ?, ?, ?, ?, ?, ?) ";
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        stmt.setString(1, obj.getCampo1());
        stmt.setString(2, obj.getCampo2());
        stmt.setString(3, obj.getCampo3());
        stmt.setString(4, obj.getCampo4());
        stmt.setString(5, obj.getCampo5());
        stmt.setString(6, obj.getCampo6());
        stmt.setString(7, obj.getCampo7());
        stmt.setString(8, obj.getCampo8());
        stmt.execute();
        stmt.close();
    }

    public void alterarObjeto(OsObjeto obj) throws Exception {

        // Parameters 1 to 8 are the eight fields in order and 9 is the id that selects the row; an
        // id with no matching row updates nothing.
        String sql = " update objeto set campo1 = ?,campo2 = ?,campo3 = ?,campo4 = ?,campo5 = ?,campo6 = ?,campo7 = ?,campo8 = ? where id = ? ;";
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        stmt.setString(1, obj.getCampo1());
        stmt.setString(2, obj.getCampo2());
        stmt.setString(3, obj.getCampo3());
        stmt.setString(4, obj.getCampo4());
        stmt.setString(5, obj.getCampo5());
        stmt.setString(6, obj.getCampo6());
        stmt.setString(7, obj.getCampo7());
        stmt.setString(8, obj.getCampo8());
        stmt.setInt(9, obj.getId());

        stmt.execute();
        stmt.close();
    }

    /**
     * Returns the public list field as it stands; no method in this class fills it.
     */
    public ArrayList<OsObjeto> getListaObjeto() {
        return listaObjeto;
    }
}
