package BrilaLia;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class BrilaLiaTokenDao extends GenericDAO {

    /**
     * The token row with this id, or an empty BrilaLiaToken (id 0, token null) when there is none.
     */
    public BrilaLiaToken getBrilaLiaToken(int id_forcavendatoken) throws Exception {
        BrilaLiaToken brilaLiaToken = new BrilaLiaToken();
        PreparedStatement stmt = this.getConnection().prepareStatement("select id,token from forcavendatoken where id = ?;");
        stmt.setInt(1, id_forcavendatoken);
        ResultSet rs = stmt.executeQuery();
        // Only the first row is read. When no row has this id, the object keeps id 0 and a null
        // token, so callers must test the id rather than expect null.
        if (rs.next()) {
            brilaLiaToken.setId(rs.getInt("id"));
            brilaLiaToken.setToken(rs.getString("token"));
        }
        rs.close();
        stmt.close();
        return brilaLiaToken;
    }
}
