/*
 * Reads and writes rows of the empresa table, mapping each column to and from an Empresa_2 object
 * through prepared statements on the connection from the inherited getConnection. inserir and
 * alterar bind the same 27 columns in one fixed order, and alterar adds the id as a 28th
 * parameter. The read methods copy every column into a fresh Empresa_2 and then fill in linked
 * objects through the MiraDexDao, LocalEstoqueDao and LansaLixDao held as fields. They differ in
 * which linked objects they load and in whether they build an ImageIcon from the logo bytes. The
 * single-row readers return an unfilled Empresa_2 rather than null when nothing matches.
 */
package Empresa;

import Conecxao.GenericDAO;

import MiraDex.MiraDexDao;

import LansaLix.LansaLixDao;

import LocalEstoque.LocalEstoqueDao;

import Util.Funcoes;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import javax.swing.ImageIcon;

public class EmpresaDao extends GenericDAO
{
    /**
     * The three helper DAOs are created once per EmpresaDao and reused for every row. A list read
     * therefore makes one extra lookup per helper for each row, while the outer result set is
     * still open.
     */
    private MiraDexDao miraDexDao = new MiraDexDao();
    private LocalEstoqueDao localEstoqueDao = new LocalEstoqueDao();
    private LansaLixDao lansaLixDao = new LansaLixDao();
    
    public void inserir(Empresa_2 empresa) throws Exception
    {
        // The parameter indexes below follow the column order of this insert. Adding or moving a
        // column means renumbering every later setter; otherwise values land in the wrong columns
        // without any error when the types happen to match. The id column is not listed, so the
        // database supplies it.
        PreparedStatement stmt =
        getConnection().prepareStatement("insert into empresa (id_estados,id_cidades,id_localestoquevenda,id_lansalix,cnpj,ie,im,fantasia,razao_social,endereco,numero,bairro,cep,telefone,email,juros_diario,multa,crt,regime_tributario,cnae,cnae_secundario,tipo_empresa,datahora_alteracao,codigo_revenda,logo,ativo,pode_rtc) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
        stmt.setInt(1, empresa.getId_estados());
        stmt.setInt(2, empresa.getId_cidades());
        stmt.setInt(3, empresa.getId_localestoquevenda());
        stmt.setInt(4, empresa.getId_lansalix());
        stmt.setString(5, empresa.getCnpj());
        stmt.setString(6, empresa.getIe());
        stmt.setString(7, empresa.getIm());
        stmt.setString(8, empresa.getFantasia());
        stmt.setString(9, empresa.getRazao_social());
        stmt.setString(10, empresa.getEndereco());
        stmt.setString(11, empresa.getNumero());
        stmt.setString(12, empresa.getBairro());
        stmt.setString(13, empresa.getCep());
        stmt.setString(14, empresa.getTelefone());
        stmt.setString(15, empresa.getEmail());
        stmt.setDouble(16, empresa.getJuros_diario());
        stmt.setDouble(17, empresa.getMulta());
        stmt.setString(18, empresa.getCrt());
        stmt.setString(19, empresa.getRegime_tributario());
        stmt.setString(20, empresa.getCnae());
        stmt.setString(21, empresa.getCnae_secundario());
        stmt.setString(22, empresa.getTipo_empresa());
        stmt.setString(23, empresa.getDatahora_alteracao());
        stmt.setString(24, empresa.getCodigo_revenda());
        // The logo is bound as raw bytes; the ImageIcon that some readers build is derived from
        // these same bytes and is not stored.
        stmt.setBytes(25, empresa.getLogo());
        stmt.setString(26, empresa.getAtivo());
        stmt.setString(27, empresa.getPode_rtc());
        stmt.execute();
        stmt.close();
        // The id is assigned only after the insert has run and the statement is closed, and its
        // value comes from Funcoes.getUltimoId. If execute throws, the object keeps whatever id it
        // had before.
        empresa.setId(Funcoes.getUltimoId());
    }
    
    public void alterar(Empresa_2 empresa) throws Exception
    {
        // Same column order as inserir, so a column change must be made in both methods with
        // matching indexes. Every column is overwritten, including logo and ativo, so the caller
        // must pass a fully loaded object, or unset fields overwrite the stored values.
        PreparedStatement stmt =
        getConnection().prepareStatement("update empresa set id_estados = ?,id_cidades = ?,id_localestoquevenda = ?,id_lansalix = ?,cnpj = ?,ie = ?,im = ?,fantasia = ?,razao_social = ?,endereco = ?,numero = ?,bairro = ?,cep = ?,telefone = ?,email = ?,juros_diario = ?,multa = ?,crt = ?,regime_tributario = ?,cnae = ?,cnae_secundario = ?,tipo_empresa = ?,datahora_alteracao = ?,codigo_revenda = ?,logo = ?,ativo = ?,pode_rtc = ? where id = ?;");
        stmt.setInt(1, empresa.getId_estados());
        stmt.setInt(2, empresa.getId_cidades());
        stmt.setInt(3, empresa.getId_localestoquevenda());
        stmt.setInt(4, empresa.getId_lansalix());
        stmt.setString(5, empresa.getCnpj());
        stmt.setString(6, empresa.getIe());
        stmt.setString(7, empresa.getIm());
        stmt.setString(8, empresa.getFantasia());
        stmt.setString(9, empresa.getRazao_social());
        stmt.setString(10, empresa.getEndereco());
        stmt.setString(11, empresa.getNumero());
        stmt.setString(12, empresa.getBairro());
        stmt.setString(13, empresa.getCep());
        stmt.setString(14, empresa.getTelefone());
        stmt.setString(15, empresa.getEmail());
        stmt.setDouble(16, empresa.getJuros_diario());
        stmt.setDouble(17, empresa.getMulta());
        stmt.setString(18, empresa.getCrt());
        stmt.setString(19, empresa.getRegime_tributario());
        stmt.setString(20, empresa.getCnae());
        stmt.setString(21, empresa.getCnae_secundario());
        stmt.setString(22, empresa.getTipo_empresa());
        stmt.setString(23, empresa.getDatahora_alteracao());
        stmt.setString(24, empresa.getCodigo_revenda());
        stmt.setBytes(25, empresa.getLogo());
        stmt.setString(26, empresa.getAtivo());
        stmt.setString(27, empresa.getPode_rtc());
        // The id is bound last because the where clause comes after the 27 set columns. If no row
        // has this id, the update changes nothing and raises no error.
        stmt.setInt(28, empresa.getId());
        stmt.execute();
        stmt.close();
    }
    
    public Empresa_2 getEmpresa(int id) throws Exception
    {
        // The id is written into the SQL text as a quoted literal instead of being bound. Because
        // it is an int, the text can only hold digits and an optional minus sign.
        PreparedStatement stmt =
        getConnection().prepareStatement("select * from empresa where id = '"+ id +"' ;");
        ResultSet rs = stmt.executeQuery();
        Empresa_2 empresa = new Empresa_2();
        // When no row matches, the loop never runs and the method returns the Empresa_2 created
        // above with none of its fields set. Callers get an empty object, not null, for a missing
        // id.
        while(rs.next())
        {
            empresa.setId(rs.getInt("id"));
            empresa.setId_estados(rs.getInt("id_estados"));
            empresa.setId_cidades(rs.getInt("id_cidades"));
            empresa.setId_localestoquevenda(rs.getInt("id_localestoquevenda"));
            empresa.setId_lansalix(rs.getInt("id_lansalix"));
            empresa.setCnpj(rs.getString("cnpj"));
            empresa.setIe(rs.getString("ie"));
            empresa.setIm(rs.getString("im"));
            empresa.setFantasia(rs.getString("fantasia"));
            empresa.setRazao_social(rs.getString("razao_social"));
            empresa.setEndereco(rs.getString("endereco"));
            empresa.setNumero(rs.getString("numero"));
            empresa.setBairro(rs.getString("bairro"));
            empresa.setCep(rs.getString("cep"));
            empresa.setTelefone(rs.getString("telefone"));
            empresa.setEmail(rs.getString("email"));
            empresa.setJuros_diario(rs.getDouble("juros_diario"));
            empresa.setMulta(rs.getDouble("multa"));
            empresa.setCrt(rs.getString("crt"));
            empresa.setRegime_tributario(rs.getString("regime_tributario"));
            empresa.setCnae(rs.getString("cnae"));
            empresa.setCnae_secundario(rs.getString("cnae_secundario"));
            empresa.setTipo_empresa(rs.getString("tipo_empresa"));
            empresa.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            empresa.setCodigo_revenda(rs.getString("codigo_revenda"));
            empresa.setLogo(rs.getBytes("logo"));
            empresa.setAtivo(rs.getString("ativo"));
            empresa.setPode_rtc(rs.getString("pode_rtc"));
            // Unlike the list methods, this one loads no LocalEstoque and no LansaLix.
            if(empresa.getLogo() != null) empresa.setLogoImageIcon(new ImageIcon(empresa.getLogo()));
            empresa.setCidade(miraDexDao.getCidade(empresa.getId_cidades()));
            empresa.setEstado(miraDexDao.getEstado(empresa.getId_estados()));
        }
        rs.close();
        stmt.close();
        return empresa;
    }
    
    /**
     * Returns every row, active or not. This is the only read method that does not build the logo
     * icon, and it loads no LansaLix.
     */
    public ArrayList<Empresa_2>getListaEmpresa() throws Exception
    {
        // Returns an empty list, not null, when the table has no rows.
        ArrayList<Empresa_2>lista = new ArrayList<>();
        PreparedStatement stmt = 
        getConnection().prepareStatement("select * from empresa;");
        ResultSet rs = stmt.executeQuery();
        while(rs.next())
        {
            Empresa_2 empresa = new Empresa_2();
            empresa.setId(rs.getInt("id"));
            empresa.setId_estados(rs.getInt("id_estados"));
            empresa.setId_cidades(rs.getInt("id_cidades"));
            empresa.setId_localestoquevenda(rs.getInt("id_localestoquevenda"));
            empresa.setId_lansalix(rs.getInt("id_lansalix"));
            empresa.setCnpj(rs.getString("cnpj"));
            empresa.setIe(rs.getString("ie"));
            empresa.setIm(rs.getString("im"));
            empresa.setFantasia(rs.getString("fantasia"));
            empresa.setRazao_social(rs.getString("razao_social"));
            empresa.setEndereco(rs.getString("endereco"));
            empresa.setNumero(rs.getString("numero"));
            empresa.setBairro(rs.getString("bairro"));
            empresa.setCep(rs.getString("cep"));
            empresa.setTelefone(rs.getString("telefone"));
            empresa.setEmail(rs.getString("email"));
            empresa.setJuros_diario(rs.getDouble("juros_diario"));
            empresa.setMulta(rs.getDouble("multa"));
            empresa.setCrt(rs.getString("crt"));
            empresa.setRegime_tributario(rs.getString("regime_tributario"));
            empresa.setCnae(rs.getString("cnae"));
            empresa.setCnae_secundario(rs.getString("cnae_secundario"));
            empresa.setTipo_empresa(rs.getString("tipo_empresa"));
            empresa.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            empresa.setCodigo_revenda(rs.getString("codigo_revenda"));
            empresa.setLogo(rs.getBytes("logo"));
            empresa.setAtivo(rs.getString("ativo"));
            empresa.setPode_rtc(rs.getString("pode_rtc"));
            // City and state are looked up by the ids just read, so they reflect the stored
            // id_cidades and id_estados even if those point to missing rows.
            empresa.setCidade(miraDexDao.getCidade(empresa.getId_cidades()));
            empresa.setEstado(miraDexDao.getEstado(empresa.getId_estados()));
            // Loads the sales stock location for each row; getEmpresa and getEmpresaSelecionado do
            // not.
            empresa.setLocalEstoque(localEstoqueDao.getLocalEstoque(empresa.getId_localestoquevenda()));
            lista.add(empresa);
        }
        rs.close();
        stmt.close();
        return lista;
    }
    
    public ArrayList<Empresa_2>getListaEmpresaAtivo() throws Exception
    {
        ArrayList<Empresa_2>lista = new ArrayList<>();
        PreparedStatement stmt = 
        getConnection().prepareStatement("select * from empresa where ativo = '1';");
        ResultSet rs = stmt.executeQuery();
        while(rs.next())
        {
            Empresa_2 empresa = new Empresa_2();
            empresa.setId(rs.getInt("id"));
            empresa.setId_estados(rs.getInt("id_estados"));
            empresa.setId_cidades(rs.getInt("id_cidades"));
            empresa.setId_localestoquevenda(rs.getInt("id_localestoquevenda"));
            empresa.setId_lansalix(rs.getInt("id_lansalix"));
            empresa.setCnpj(rs.getString("cnpj"));
            empresa.setIe(rs.getString("ie"));
            empresa.setIm(rs.getString("im"));
            empresa.setFantasia(rs.getString("fantasia"));
            empresa.setRazao_social(rs.getString("razao_social"));
            empresa.setEndereco(rs.getString("endereco"));
            empresa.setNumero(rs.getString("numero"));
            empresa.setBairro(rs.getString("bairro"));
            empresa.setCep(rs.getString("cep"));
            empresa.setTelefone(rs.getString("telefone"));
            empresa.setEmail(rs.getString("email"));
            empresa.setJuros_diario(rs.getDouble("juros_diario"));
            empresa.setMulta(rs.getDouble("multa"));
            empresa.setCrt(rs.getString("crt"));
            empresa.setRegime_tributario(rs.getString("regime_tributario"));
            empresa.setCnae(rs.getString("cnae"));
            empresa.setCnae_secundario(rs.getString("cnae_secundario"));
            empresa.setTipo_empresa(rs.getString("tipo_empresa"));
            empresa.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            empresa.setCodigo_revenda(rs.getString("codigo_revenda"));
            empresa.setLogo(rs.getBytes("logo"));
            empresa.setAtivo(rs.getString("ativo"));
            empresa.setPode_rtc(rs.getString("pode_rtc"));
            // Unlike getListaEmpresa, this list builds the icon for each row that has logo bytes.
            if(empresa.getLogo() != null) empresa.setLogoImageIcon(new ImageIcon(empresa.getLogo()));
            empresa.setCidade(miraDexDao.getCidade(empresa.getId_cidades()));
            empresa.setEstado(miraDexDao.getEstado(empresa.getId_estados()));
            empresa.setLocalEstoque(localEstoqueDao.getLocalEstoque(empresa.getId_localestoquevenda()));
            lista.add(empresa);
        }
        rs.close();
        stmt.close();
        return lista;
    }
    
    /**
     * Search by exact id or by name prefix. Each returned row also carries its LansaLix, which
     * no other read method loads.
     */
    public ArrayList<Empresa_2>getListaEmpresaPesquisar(String idNomeFantasiaRazaoSocial) throws Exception
    {
        ArrayList<Empresa_2>lista = new ArrayList<>();
        PreparedStatement stmt = 
        getConnection().prepareStatement("select * from empresa where id = ? or fantasia like ? or razao_social like ?;");
        // The id is bound as a string, and the database compares it with the numeric id column.
        // For input "12", row 12 matches, and so does any row whose fantasia or razao_social
        // starts with "12".
        stmt.setString(1, idNomeFantasiaRazaoSocial);
        // A trailing % makes this a prefix match. Any % or _ typed by the user also acts as a LIKE
        // wildcard. Empty input becomes the pattern "%", which matches every row whose fantasia or
        // razao_social is not NULL.
        stmt.setString(2, idNomeFantasiaRazaoSocial +"%");
        stmt.setString(3, idNomeFantasiaRazaoSocial +"%");
        ResultSet rs = stmt.executeQuery();
        while(rs.next())
        {
            Empresa_2 empresa = new Empresa_2();
            empresa.setId(rs.getInt("id"));
            empresa.setId_estados(rs.getInt("id_estados"));
            empresa.setId_cidades(rs.getInt("id_cidades"));
            empresa.setId_localestoquevenda(rs.getInt("id_localestoquevenda"));
            empresa.setId_lansalix(rs.getInt("id_lansalix"));
            empresa.setCnpj(rs.getString("cnpj"));
            empresa.setIe(rs.getString("ie"));
            empresa.setIm(rs.getString("im"));
            empresa.setFantasia(rs.getString("fantasia"));
            empresa.setRazao_social(rs.getString("razao_social"));
            empresa.setEndereco(rs.getString("endereco"));
            empresa.setNumero(rs.getString("numero"));
            empresa.setBairro(rs.getString("bairro"));
            empresa.setCep(rs.getString("cep"));
            empresa.setTelefone(rs.getString("telefone"));
            empresa.setEmail(rs.getString("email"));
            empresa.setJuros_diario(rs.getDouble("juros_diario"));
            empresa.setMulta(rs.getDouble("multa"));
            empresa.setCrt(rs.getString("crt"));
            empresa.setRegime_tributario(rs.getString("regime_tributario"));
            empresa.setCnae(rs.getString("cnae"));
            empresa.setCnae_secundario(rs.getString("cnae_secundario"));
            empresa.setTipo_empresa(rs.getString("tipo_empresa"));
            empresa.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            empresa.setCodigo_revenda(rs.getString("codigo_revenda"));
            empresa.setLogo(rs.getBytes("logo"));
            empresa.setAtivo(rs.getString("ativo"));
            empresa.setPode_rtc(rs.getString("pode_rtc"));
            if(empresa.getLogo() != null) empresa.setLogoImageIcon(new ImageIcon(empresa.getLogo()));
            empresa.setCidade(miraDexDao.getCidade(empresa.getId_cidades()));
            empresa.setEstado(miraDexDao.getEstado(empresa.getId_estados()));
            empresa.setLocalEstoque(localEstoqueDao.getLocalEstoque(empresa.getId_localestoquevenda()));
            // The LansaLix is looked up by id_lansalix for every row, which adds a fourth query
            // per result on top of city, state and stock location.
            empresa.setLansaLix(lansaLixDao.getLansaLix(empresa.getId_lansalix()));
            lista.add(empresa);
        }
        rs.close();
        stmt.close();
        return lista;
    }
    
    public Empresa_2 getEmpresaSelecionado(String id) throws Exception
    {
        PreparedStatement stmt = 
        getConnection().prepareStatement("select * from empresa where id = ? and ativo = '1';");
        stmt.setString(1, id);
        ResultSet rs = stmt.executeQuery();
        // The object is created before the query. When no active row matches, it comes back with
        // none of its fields set, and the id field does not hold the requested value.
        Empresa_2 empresa = new Empresa_2();
        while(rs.next())
        {
            empresa.setId(rs.getInt("id"));
            empresa.setId_estados(rs.getInt("id_estados"));
            empresa.setId_cidades(rs.getInt("id_cidades"));
            empresa.setId_localestoquevenda(rs.getInt("id_localestoquevenda"));
            empresa.setId_lansalix(rs.getInt("id_lansalix"));
            empresa.setCnpj(rs.getString("cnpj"));
            empresa.setIe(rs.getString("ie"));
            empresa.setIm(rs.getString("im"));
            empresa.setFantasia(rs.getString("fantasia"));
            empresa.setRazao_social(rs.getString("razao_social"));
            empresa.setEndereco(rs.getString("endereco"));
            empresa.setNumero(rs.getString("numero"));
            empresa.setBairro(rs.getString("bairro"));
            empresa.setCep(rs.getString("cep"));
            empresa.setTelefone(rs.getString("telefone"));
            empresa.setEmail(rs.getString("email"));
            empresa.setJuros_diario(rs.getDouble("juros_diario"));
            empresa.setMulta(rs.getDouble("multa"));
            empresa.setCrt(rs.getString("crt"));
            empresa.setRegime_tributario(rs.getString("regime_tributario"));
            empresa.setCnae(rs.getString("cnae"));
            empresa.setCnae_secundario(rs.getString("cnae_secundario"));
            empresa.setTipo_empresa(rs.getString("tipo_empresa"));
            empresa.setDatahora_alteracao(rs.getString("datahora_alteracao"));
            empresa.setCodigo_revenda(rs.getString("codigo_revenda"));
            empresa.setLogo(rs.getBytes("logo"));
            empresa.setAtivo(rs.getString("ativo"));
            empresa.setPode_rtc(rs.getString("pode_rtc"));
            if(empresa.getLogo() != null) empresa.setLogoImageIcon(new ImageIcon(empresa.getLogo()));
            empresa.setCidade(miraDexDao.getCidade(empresa.getId_cidades()));
            empresa.setEstado(miraDexDao.getEstado(empresa.getId_estados()));
        }
        rs.close();
        stmt.close();
        return empresa;
    }
    
    public void atualizaIdLocalEstoqueVenda(int id_empresa, int id_localEstoque) throws Exception
    {
        PreparedStatement stmt = 
        getConnection().prepareStatement("update empresa set id_localestoquevenda = ? where id = ?;");
        // The binding order is the reverse of the method arguments: the stock location goes in the
        // first placeholder and the company id in the where clause. Swapping the two arguments at
        // a call site would update the wrong row or set the wrong location.
        stmt.setInt(1, id_localEstoque);
        stmt.setInt(2, id_empresa);
        stmt.executeUpdate();
    }
    
    public boolean existeCnpj(String cnpj) throws Exception
    {
        PreparedStatement stmt =
        getConnection().prepareStatement("select id from empresa where cnpj = ?;");
        stmt.setString(1, cnpj);
        ResultSet rs = stmt.executeQuery();
        // Only the existence of a first row matters. Both branches close the result set and the
        // statement before returning, so neither result leaves them open.
        if(rs.next())
        {
            rs.close();
            stmt.close();
            return true;
        }
        else
        {
            rs.close();
            stmt.close();
            return false;
        }
    }
}
