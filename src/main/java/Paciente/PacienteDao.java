/*
 * Maps SngpcPacienteMedicamento objects to and from table rows. inserir and alterar bind the
 * object's fields to placeholders in column order. getPaciente fills one object from a lookup by
 * id, and getListaPesquisa builds a new object for each row of a name-prefix search. Each method
 * prepares its own statement on getConnection(), runs it and closes it on normal completion,
 * keeping no state between calls.
 */
package Paciente;

import Conecxao.GenericDAO;

import Sngpc.SngpcPacienteMedicamento;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Reads and writes rows of lorlanexPacienteMedicamento through the connection supplied by GenericDAO.
 */
public class PacienteDao extends GenericDAO {

	public void inserir(SngpcPacienteMedicamento sngpcPacienteMedicamento) throws Exception {

		String sql = "insert into lorlanexPacienteMedicamento (nome,idade,unidadeIdade,sexo,cid) values ( ?, ?, ?, ?, ?) ";

		// The five placeholders follow the column list order; neither id nor id_cliente is written
		// by this insert.
		PreparedStatement stmt = getConnection().prepareStatement(sql);

		stmt.setString(1, sngpcPacienteMedicamento.getNome());
		stmt.setString(2, sngpcPacienteMedicamento.getIdade());
		stmt.setString(3, sngpcPacienteMedicamento.getUnidadeIdade());
		stmt.setString(4, sngpcPacienteMedicamento.getSexo());
		stmt.setString(5, sngpcPacienteMedicamento.getCid());
		stmt.execute();
		stmt.close();
	}

	public void alterar(SngpcPacienteMedicamento sngpcPacienteMedicamento) throws Exception {

		// Unlike inserir, this also writes id_cliente. Parameter 7 binds id for the where clause,
		// so an object whose id matches no row changes nothing.
		String sql = " update lorlanexPacienteMedicamento set id_cliente = ?,nome = ?,idade = ?,unidadeIdade = ?,"
				+ "sexo = ?,cid = ? where id = ? ;";

		PreparedStatement stmt = getConnection().prepareStatement(sql);
		stmt.setInt(1, sngpcPacienteMedicamento.getId_cliente());
		stmt.setString(2, sngpcPacienteMedicamento.getNome());
		stmt.setString(3, sngpcPacienteMedicamento.getIdade());
		stmt.setString(4, sngpcPacienteMedicamento.getUnidadeIdade());
		stmt.setString(5, sngpcPacienteMedicamento.getSexo());
		stmt.setString(6, sngpcPacienteMedicamento.getCid());
		stmt.setInt(7, sngpcPacienteMedicamento.getId());
		stmt.execute();
		stmt.close();

	}

	public SngpcPacienteMedicamento getPaciente(int id) throws Exception {
		SngpcPacienteMedicamento sngpcPacienteMedicamento = new SngpcPacienteMedicamento();
		String sql = "select * from lorlanexPacienteMedicamento where id = '" + id + "';";

		PreparedStatement stmt = getConnection().prepareStatement(sql);
		ResultSet rs = stmt.executeQuery();

		// If no row matches, the object returned is the one freshly constructed above with no
		// field copied from the database; if several matched, the last row read would win.
		while (rs.next()) {
			sngpcPacienteMedicamento.setId(rs.getInt("id"));
			sngpcPacienteMedicamento.setNome(rs.getString("nome"));
			sngpcPacienteMedicamento.setIdade(rs.getString("idade"));
			sngpcPacienteMedicamento.setUnidadeIdade(rs.getString("unidadeIdade"));
			sngpcPacienteMedicamento.setSexo(rs.getString("sexo"));
			sngpcPacienteMedicamento.setCid(rs.getString("cid"));
		}
		rs.close();
		stmt.close();

		return sngpcPacienteMedicamento;

	}

	public ArrayList<SngpcPacienteMedicamento> getListaPesquisa(String nomePaciente) throws Exception {
		ArrayList<SngpcPacienteMedicamento> lista = new ArrayList<>();

		String sql = "select * from lorlanexPacienteMedicamento where nome like ? order by nome;";

		PreparedStatement stmt = getConnection().prepareStatement(sql);
		// Appending % makes this a prefix match: input Ana binds Ana% and matches names starting
		// with Ana. An empty string binds % and matches every non-null name, and a null input
		// becomes the text null% through string concatenation.
		stmt.setString(1, nomePaciente + "%");
		ResultSet rs = stmt.executeQuery();

		while (rs.next()) {
			SngpcPacienteMedicamento sngpcPacienteMedicamento = new SngpcPacienteMedicamento();
			sngpcPacienteMedicamento.setId(rs.getInt("id"));
			sngpcPacienteMedicamento.setNome(rs.getString("nome"));
			sngpcPacienteMedicamento.setIdade(rs.getString("idade"));
			sngpcPacienteMedicamento.setUnidadeIdade(rs.getString("unidadeIdade"));
			sngpcPacienteMedicamento.setSexo(rs.getString("sexo"));
			sngpcPacienteMedicamento.setCid(rs.getString("cid"));

			lista.add(sngpcPacienteMedicamento);
		}
		rs.close();
		stmt.close();

		return lista;

	}

}
