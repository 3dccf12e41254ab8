/*
 * Writes update runs to the atualiza table and reads back the version, reference and validity of
 * the latest MEDICAMENTO_ARQ_LC run.
 */
package Atualiza;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class AtualizaDao extends GenericDAO {

	public void inserirAtualiza(Atualiza_2 at) throws Exception {
		// The eight placeholders are bound in column order; data_hora and vigencia are sent as
		// strings, so their format is whatever the caller put in Atualiza_2.
		PreparedStatement stmt = getConnection().prepareStatement("insert into atualiza(" + "id_empresa, " + "id_usuario, " + "data_hora, " + "modulo, " + "versao, "
				+ "referencia, " + "vigencia, " + "ip) " + "values(" + "?, " + "?, " + "?, " + "?, " + "?, "
				+ "?, " + "?, " + "?);");

		stmt.setInt(1, at.getId_empresa());
		stmt.setInt(2, at.getId_usuario());
		stmt.setString(3, at.getData_hora());
		stmt.setString(4, at.getModulo());
		stmt.setString(5, at.getVersao());
		stmt.setString(6, at.getReferencia());
		stmt.setString(7, at.getVigencia());
		stmt.setString(8, at.getIp());

		stmt.execute();
		stmt.close();
	}

	/**
	 * With no MEDICAMENTO_ARQ_LC row the loop never runs and a non-null object comes back with
	 * versao, referencia and vigencia never set; limit 1 means the loop runs at most once.
	 */
	public Atualiza_2 ultimoAtualizaArqLc() throws Exception {
		Atualiza_2 at = new Atualiza_2();

		// Reads the most recent MEDICAMENTO_ARQ_LC run. versao is ordered by its length first, so
		// versions with more digits rank higher before comparing character by character.
		PreparedStatement stmt = getConnection().prepareStatement(
				"select versao, referencia, vigencia from atualiza where modulo = 'MEDICAMENTO_ARQ_LC' order by length(versao) desc, versao desc limit 1;");

		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			at.setVersao(rs.getString("versao"));
			at.setReferencia(rs.getString("referencia"));
			at.setVigencia(rs.getString("vigencia"));
		}

		stmt.close();
		rs.close();

		return at;
	}

}
