package Paciente;

import Conecxao.GenericDAO;

import Lorlanex.LorlanexPacienteMedicamento;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Reads and writes rows of lorlanexPacienteMedicamento through the connection supplied by GenericDAO.
 */
public class PacienteDao extends GenericDAO {

	/**
	 * id_cliente is not in the insert column list; only alterar writes it.
	 */
	public void inserir(LorlanexPacienteMedicamento lorlanexPacienteMedicamento) throws Exception {

		String sql = "insert into lorlanexPacienteMedicamento (nome,idade,unidadeIdade,sexo,cid) values ( ?, ?, ?, ?, ?) ";

		PreparedStatement stmt = getConnection().prepareStatement(sql);

		stmt.setString(1, lorlanexPacienteMedicamento.getNome());
		stmt.setString(2, lorlanexPacienteMedicamento.getIdade());
		stmt.setString(3, lorlanexPacienteMedicamento.getUnidadeIdade());
		stmt.setString(4, lorlanexPacienteMedicamento.getSexo());
		stmt.setString(5, lorlanexPacienteMedicamento.getCid());
		stmt.execute();
		stmt.close();
	}

	/**
	 * Parameter positions must follow the column order in the SQL, with id bound last as the
	 * seventh.
	 */
	public void alterar(LorlanexPacienteMedicamento lorlanexPacienteMedicamento) throws Exception {

		String sql = " update lorlanexPacienteMedicamento set id_cliente = ?,nome = ?,idade = ?,unidadeIdade = ?,"
				+ "sexo = ?,cid = ? where id = ? ;";

		PreparedStatement stmt = getConnection().prepareStatement(sql);
		stmt.setInt(1, lorlanexPacienteMedicamento.getId_cliente());
		stmt.setString(2, lorlanexPacienteMedicamento.getNome());
		stmt.setString(3, lorlanexPacienteMedicamento.getIdade());
		stmt.setString(4, lorlanexPacienteMedicamento.getUnidadeIdade());
		stmt.setString(5, lorlanexPacienteMedicamento.getSexo());
		stmt.setString(6, lorlanexPacienteMedicamento.getCid());
		stmt.setInt(7, lorlanexPacienteMedicamento.getId());
		stmt.execute();
		stmt.close();

	}

	/**
	 * Never returns null: with no matching row, the object built here comes back unchanged, and if
	 * several rows matched, the last one read would win. id_cliente is not read back.
	 */
	public LorlanexPacienteMedicamento getPaciente(int id) throws Exception {
		LorlanexPacienteMedicamento lorlanexPacienteMedicamento = new LorlanexPacienteMedicamento();
		String sql = "select * from lorlanexPacienteMedicamento where id = '" + id + "';";

		PreparedStatement stmt = getConnection().prepareStatement(sql);
		ResultSet rs = stmt.executeQuery();

		while (rs.next()) {
			lorlanexPacienteMedicamento.setId(rs.getInt("id"));
			lorlanexPacienteMedicamento.setNome(rs.getString("nome"));
			lorlanexPacienteMedicamento.setIdade(rs.getString("idade"));
			lorlanexPacienteMedicamento.setUnidadeIdade(rs.getString("unidadeIdade"));
			lorlanexPacienteMedicamento.setSexo(rs.getString("sexo"));
			lorlanexPacienteMedicamento.setCid(rs.getString("cid"));
		}
		rs.close();
		stmt.close();

		return lorlanexPacienteMedicamento;

	}

	/**
	 * Prefix search on nome, sorted by nome. An empty argument becomes "%" and matches every
	 * non-null name; a null argument becomes the text "null%".
	 */
	public ArrayList<LorlanexPacienteMedicamento> getListaPesquisa(String nomePaciente) throws Exception {
		ArrayList<LorlanexPacienteMedicamento> lista = new ArrayList<>();

		String sql = "select * from lorlanexPacienteMedicamento where nome like ? order by nome;";

		PreparedStatement stmt = getConnection().prepareStatement(sql);
		stmt.setString(1, nomePaciente + "%");
		ResultSet rs = stmt.executeQuery();

		while (rs.next()) {
			LorlanexPacienteMedicamento lorlanexPacienteMedicamento = new LorlanexPacienteMedicamento();
			lorlanexPacienteMedicamento.setId(rs.getInt("id"));
			lorlanexPacienteMedicamento.setNome(rs.getString("nome"));
			lorlanexPacienteMedicamento.setIdade(rs.getString("idade"));
			lorlanexPacienteMedicamento.setUnidadeIdade(rs.getString("unidadeIdade"));
			lorlanexPacienteMedicamento.setSexo(rs.getString("sexo"));
			lorlanexPacienteMedicamento.setCid(rs.getString("cid"));

			lista.add(lorlanexPacienteMedicamento);
		}
		rs.close();
		stmt.close();

		return lista;

	}

}
