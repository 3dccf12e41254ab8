/*
 * Stores PacientePbm patient records in the pacientePbm table and reads them back through
 * statements prepared on the connection from GenericDAO. inserir and alterar bind the same
 * eighteen fields in the same order, and alterar adds the id as the where key. The two
 * getPacientePbm overloads and getListaPesquisar copy every column back into new PacientePbm
 * objects, while verificaCpfCadastrado only tests whether a row exists. Each call opens, runs and
 * closes its own statement on normal completion, so calls share no state.
 */
package Paciente;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class PacientePbmDao extends GenericDAO {

	public void inserir(PacientePbm pacientePbm) throws Exception {

		// Placeholder positions 1 to 18 must stay aligned with the column list. Adding or
		// reordering a column means changing both the list and the setString indexes below; id is
		// not inserted.
		PreparedStatement stmt = getConnection()
				.prepareStatement("insert into pacientePbm (cpf,nome," + "apelido,email,data_nascimento,sexo,"
						+ "estado_civil,endereco,numero,cep," + "bairro,cidade,uf,fone_celular," + "fone_residencial,"
						+ "fone_empresa,obs,ativo) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
						+ "?, ?, ?, ?, ?, ?, ?, ?);");

		stmt.setString(1, pacientePbm.getCpf());
		stmt.setString(2, pacientePbm.getNome());
		stmt.setString(3, pacientePbm.getApelido());
		stmt.setString(4, pacientePbm.getEmail());
		// data_nascimento is bound as a string, so whatever format the caller supplies goes
		// straight to the database.
		stmt.setString(5, pacientePbm.getData_nascimento());
		stmt.setString(6, pacientePbm.getSexo());
		stmt.setString(7, pacientePbm.getEstado_civil());
		stmt.setString(8, pacientePbm.getEndereco());
		stmt.setString(9, pacientePbm.getNumero());
		stmt.setString(10, pacientePbm.getCep());
		stmt.setString(11, pacientePbm.getBairro());
		stmt.setString(12, pacientePbm.getCidade());
		stmt.setString(13, pacientePbm.getUf());
		stmt.setString(14, pacientePbm.getFone_celular());
		stmt.setString(15, pacientePbm.getFone_residencial());
		stmt.setString(16, pacientePbm.getFone_empresa());
		stmt.setString(17, pacientePbm.getObs());
		stmt.setString(18, pacientePbm.getAtivo());

		stmt.execute();
		stmt.close();
	}

	public void alterar(PacientePbm pacientePbm) throws Exception {

		// Sets all eighteen columns at once, so a null field in the object is passed as is for its
		// column rather than keeping the stored value. The where id limits the change to one row,
		// or to none if the id is absent.
		PreparedStatement stmt = getConnection()
				.prepareStatement("update pacientePbm set cpf = ?,nome = ?," + "apelido = ?,email = ?,"
						+ "data_nascimento = ?,sexo = ?," + "estado_civil = ?,endereco = ?," + "numero = ?,cep = ?,"
						+ "bairro = ?,cidade = ?," + "uf = ?,fone_celular = ?,"
						+ "fone_residencial = ?,fone_empresa = ?," + "obs = ?,ativo = ?"
						+ " where id = ? ;");
		stmt.setString(1, pacientePbm.getCpf());
		stmt.setString(2, pacientePbm.getNome());
		stmt.setString(3, pacientePbm.getApelido());
		stmt.setString(4, pacientePbm.getEmail());
		stmt.setString(5, pacientePbm.getData_nascimento());
		stmt.setString(6, pacientePbm.getSexo());
		stmt.setString(7, pacientePbm.getEstado_civil());
		stmt.setString(8, pacientePbm.getEndereco());
		stmt.setString(9, pacientePbm.getNumero());
		stmt.setString(10, pacientePbm.getCep());
		stmt.setString(11, pacientePbm.getBairro());
		stmt.setString(12, pacientePbm.getCidade());
		stmt.setString(13, pacientePbm.getUf());
		stmt.setString(14, pacientePbm.getFone_celular());
		stmt.setString(15, pacientePbm.getFone_residencial());
		stmt.setString(16, pacientePbm.getFone_empresa());
		stmt.setString(17, pacientePbm.getObs());
		stmt.setString(18, pacientePbm.getAtivo());

		// The id is bound last because its placeholder is the one in the where clause, after the
		// eighteen set columns.
		stmt.setInt(19, pacientePbm.getId());
		stmt.execute();
		stmt.close();

	}

	public PacientePbm getPacientePbm(int id) throws Exception {
		PacientePbm pacientePbm = new PacientePbm();

		PreparedStatement stmt = getConnection().prepareStatement("select * from pacientePbm where id = '" + id + "';");
		ResultSet rs = stmt.executeQuery();

		// A missing id leaves the object as freshly constructed with no column copied; if more
		// than one row came back, the last row's values would remain.
		while (rs.next()) {
			pacientePbm.setId(rs.getInt("id"));
			pacientePbm.setCpf(rs.getString("cpf"));
			pacientePbm.setNome(rs.getString("nome"));
			pacientePbm.setApelido(rs.getString("apelido"));
			pacientePbm.setEmail(rs.getString("email"));
			pacientePbm.setData_nascimento(rs.getString("data_nascimento"));
			pacientePbm.setSexo(rs.getString("sexo"));
			pacientePbm.setEstado_civil(rs.getString("estado_civil"));
			pacientePbm.setEndereco(rs.getString("endereco"));
			pacientePbm.setNumero(rs.getString("numero"));
			pacientePbm.setCep(rs.getString("cep"));
			pacientePbm.setBairro(rs.getString("bairro"));
			pacientePbm.setCidade(rs.getString("cidade"));
			pacientePbm.setUf(rs.getString("uf"));
			pacientePbm.setFone_celular(rs.getString("fone_celular"));
			pacientePbm.setFone_residencial(rs.getString("fone_residencial"));
			pacientePbm.setFone_empresa(rs.getString("fone_empresa"));
			pacientePbm.setObs(rs.getString("obs"));
			pacientePbm.setAtivo(rs.getString("ativo"));

		}
		rs.close();
		stmt.close();
		return pacientePbm;
	}

	public PacientePbm getPacientePbm(String cpf) throws Exception {
		PacientePbm pacientePbm = new PacientePbm();

		// Looks up by cpf with a bound parameter, so the cpf text must equal the stored value,
		// formatting characters included.
		PreparedStatement stmt = getConnection().prepareStatement("select * from pacientePbm where cpf = ?;");
		stmt.setString(1, cpf);
		ResultSet rs = stmt.executeQuery();

		while (rs.next()) {
			pacientePbm.setId(rs.getInt("id"));
			pacientePbm.setCpf(rs.getString("cpf"));
			pacientePbm.setNome(rs.getString("nome"));
			pacientePbm.setApelido(rs.getString("apelido"));
			pacientePbm.setEmail(rs.getString("email"));
			pacientePbm.setData_nascimento(rs.getString("data_nascimento"));
			pacientePbm.setSexo(rs.getString("sexo"));
			pacientePbm.setEstado_civil(rs.getString("estado_civil"));
			pacientePbm.setEndereco(rs.getString("endereco"));
			pacientePbm.setNumero(rs.getString("numero"));
			pacientePbm.setCep(rs.getString("cep"));
			pacientePbm.setBairro(rs.getString("bairro"));
			pacientePbm.setCidade(rs.getString("cidade"));
			pacientePbm.setUf(rs.getString("uf"));
			pacientePbm.setFone_celular(rs.getString("fone_celular"));
			pacientePbm.setFone_residencial(rs.getString("fone_residencial"));
			pacientePbm.setFone_empresa(rs.getString("fone_empresa"));
			pacientePbm.setObs(rs.getString("obs"));
			pacientePbm.setAtivo(rs.getString("ativo"));

		}
		rs.close();
		stmt.close();
		return pacientePbm;
	}

	public boolean verificaCpfCadastrado(String cpf) throws Exception {

		// Selects only id because existence is all that matters. A single rs.next() decides the
		// result, so a cpf stored more than once still returns true and no further rows are read.
		PreparedStatement stmt = getConnection().prepareStatement("select id from pacientePbm where cpf = ?;");
		stmt.setString(1, cpf);
		ResultSet rs = stmt.executeQuery();
		boolean val;

		if (rs.next()) {
			val = true;
		} else {
			val = false;
		}
		rs.close();
		stmt.close();

		return val;

	}

	public ArrayList<PacientePbm> getListaPesquisar(String idCpfNome) throws Exception {
		ArrayList<PacientePbm> lista = new ArrayList<PacientePbm>();
		// One search text is tried three ways: equal id, equal cpf and name prefix. For input 12,
		// a row is returned if its id equals 12, its cpf equals 12 or its name starts with 12. For
		// a fragment such as Jo, matches come from names starting with Jo unless an id or cpf
		// equals that text. Rows come back in whatever order the database yields, since there is
		// no order by.
		PreparedStatement stmt = getConnection()
				.prepareStatement("select * from pacientePbm where id = ? or cpf = ? or nome like ?;");
		stmt.setString(1, idCpfNome);
		stmt.setString(2, idCpfNome);
		stmt.setString(3, idCpfNome + "%");
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			PacientePbm pacientePbm = new PacientePbm();
			pacientePbm.setId(rs.getInt("id"));
			pacientePbm.setCpf(rs.getString("cpf"));
			pacientePbm.setNome(rs.getString("nome"));
			pacientePbm.setApelido(rs.getString("apelido"));
			pacientePbm.setEmail(rs.getString("email"));
			pacientePbm.setData_nascimento(rs.getString("data_nascimento"));
			pacientePbm.setSexo(rs.getString("sexo"));
			pacientePbm.setEstado_civil(rs.getString("estado_civil"));
			pacientePbm.setEndereco(rs.getString("endereco"));
			pacientePbm.setNumero(rs.getString("numero"));
			pacientePbm.setCep(rs.getString("cep"));
			pacientePbm.setBairro(rs.getString("bairro"));
			pacientePbm.setCidade(rs.getString("cidade"));
			pacientePbm.setUf(rs.getString("uf"));
			pacientePbm.setFone_celular(rs.getString("fone_celular"));
			pacientePbm.setFone_residencial(rs.getString("fone_residencial"));
			pacientePbm.setFone_empresa(rs.getString("fone_empresa"));
			pacientePbm.setObs(rs.getString("obs"));
			pacientePbm.setAtivo(rs.getString("ativo"));

			lista.add(pacientePbm);

		}

		rs.close();
		stmt.close();
		return lista;
	}

}
