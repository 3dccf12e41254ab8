/*
 * Searches the anp table by code or description and turns up to 50 matching rows into Anp_2
 * objects for a lookup list.
 */
package Anp;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class AnpDao extends GenericDAO {

	public ArrayList<Anp_2> getListaPesquisar(String descricaoAnpCodigoAnp) throws Exception {
		ArrayList<Anp_2> lista = new ArrayList<Anp_2>();

		PreparedStatement stmt = null;
		stmt = getConnection()
				.prepareStatement("select id,descricao,codigo,unidademedidasimp from anp where codigo like ? or descricao like ? limit 0,50;");
		// The code is matched with LIKE against the text exactly as given, while the description
		// gets a trailing % so any description starting with the text matches.
		stmt.setString(1, descricaoAnpCodigoAnp);
		stmt.setString(2, descricaoAnpCodigoAnp + "%");
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			Anp_2 anp = new Anp_2();

			anp.setId(rs.getInt("id"));
			anp.setDescricao(rs.getString("descricao"));
			anp.setCodigo(rs.getString("codigo"));
			anp.setUnidademedidasimp(rs.getString("unidademedidasimp"));

			lista.add(anp);
		}
		rs.close();
		stmt.close();

		return lista;
	}

}
